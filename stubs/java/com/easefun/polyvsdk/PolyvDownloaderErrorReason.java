package com.easefun.polyvsdk;

/** Stand-in for the PolyV VOD SDK's PolyvDownloaderErrorReason: why a download failed. */
public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** The vid is empty. */
        VID_IS_NULL,
        NOT_PERMISSION,
        RUNTIME_EXCEPTION,
        VIDEO_STATUS_ERROR,
        M3U8_NOT_DATA,
        QUESTION_NOT_DATA,
        MULTIMEDIA_LIST_EMPTY,
        /** The download directory cannot be created. */
        CAN_NOT_MKDIR,
        DOWNLOAD_TS_ERROR,
        MULTIMEDIA_EMPTY,
        NOT_CREATE_DIR
    }

    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
