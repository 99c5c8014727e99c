package com.easefun.polyvsdk.video;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PolyV VOD SDK's PolyvPlayErrorReason. The app only marks the int reason of
 * IPolyvOnVideoPlayErrorListener2 with {@link PlayErrorReason}; it names no reason constants, and
 * the stand-in player reports no play errors.
 */
public class PolyvPlayErrorReason {

    /** Marks an int that holds a play error reason code. */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
    public @interface PlayErrorReason {
    }
}
