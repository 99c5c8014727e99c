package com.easefun.polyvsdk.ui;

import android.app.Activity;

/**
 * Stand-in for the PolyV demo module's PolyvMainActivity, the demo's start screen that NextActivity
 * opens. The demo is not part of this build, so the screen is empty; back leaves it.
 */
public class PolyvMainActivity extends Activity {
}
