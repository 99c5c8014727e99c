package io.github.kbiakov.codeview.classifier;

import android.content.Context;

/** Stand-in for CodeView's CodeProcessor: there is no code classifier here, so init does nothing. */
public class CodeProcessor {

    public static void init(Context context) {
    }
}
