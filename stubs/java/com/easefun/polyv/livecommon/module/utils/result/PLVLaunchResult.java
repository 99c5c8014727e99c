package com.easefun.polyv.livecommon.module.utils.result;

/** Stand-in for the PolyV live SDK's PLVLaunchResult: whether a live room screen was opened, and why not. */
public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;

    public PLVLaunchResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
