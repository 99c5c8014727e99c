package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

/**
 * Stand-in for the PolyV live SDK's PLVLiveSDKConfig. Initialising it hands the Application to the
 * SDK's ToastUtils; the debug-log and HTTP-DNS options have nothing to act on here.
 */
public class PLVLiveSDKConfig {

    private PLVLiveSDKConfig() {
    }

    public static void init(Parameter parameter) {
        ToastUtils.init(parameter.application);
    }

    public static class Parameter {
        private final Application application;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean open) {
            return this;
        }

        public Parameter isEnableHttpDns(boolean enable) {
            return this;
        }
    }
}
