package com.easefun.polyvsdk.ui;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerActivity. The app never opens that screen; it
 * only uses its {@link PlayMode} to tell its own player screens how to start.
 */
public class PolyvPlayerActivity {

    private PolyvPlayerActivity() {
    }

    /** The orientation a player screen starts in, passed between screens as its code. */
    public enum PlayMode {
        landScape(1),
        portrait(2);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /** null when no mode has the code. */
        public static PlayMode getPlayMode(int code) {
            for (PlayMode mode : values()) {
                if (mode.code == code) {
                    return mode;
                }
            }
            return null;
        }
    }
}
