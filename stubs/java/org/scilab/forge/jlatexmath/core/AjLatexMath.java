package org.scilab.forge.jlatexmath.core;

import android.content.Context;

/** Stand-in for jlatexmath-android's AjLatexMath: there is no LaTeX renderer here, so init does nothing. */
public class AjLatexMath {

    public static void init(Context context) {
    }
}
