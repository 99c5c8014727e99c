/*
 * Sets up the app process. On start it configures the usage-statistics service in every process.
 * Then, unless this process has a known name that differs from the package name, it loads the
 * saved member id and type into static fields and publishes the instance for getInstance.
 * attachBaseContext enables MultiDex before onCreate. initPolyvCilent is called separately: it
 * configures the video SDK, picks a download folder on external storage through an asynchronous
 * callback, and starts the live SDK.
 */
package com.eltavel.mba;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.util.List;

public class AppApplication extends Application {
    /**
     * Assigned only at the end of onCreate on the main-process path, so it stays null in other
     * processes and before onCreate finishes.
     */
    private static AppApplication mInstance;
    private String aeskey = "YOUR_AES_KEY";
    private String iv = "YOUR_AES_IV";

    private String config = "YOUR_POLYV_CONFIG";
    private String appId = "YOUR_APP_ID";
    private String appSecret = "YOUR_APP_SECRET";
    /**
     * Read from saved preferences in onCreate on the main-process path only; left unset in any
     * other process.
     */
    public static String user;

    public static String userAgent = "";

    public static String userType;

    public final static String TAG = "AppApplication";

    @Override
    public void onCreate() {
        StatService.setDebugOn(false);
        /**
         * 设置app的key。
         */
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");

        // true表示启动本地埋点
        StatService.setStartType(true);

        // 初始化统计分析
        StatService.autoTrace(AppApplication.this);
        StatService.setDebugOn(false);

        /**
         * 设置app的key。
         */
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");

        // true表示启动本地埋点
        StatService.setStartType(true);

        // 初始化统计分析
        StatService.autoTrace(AppApplication.this);
        // Called after the statistics setup and before the process check, so every process still
        // completes the base call.
        super.onCreate();
        String processName = getProcessName(this);
        // A null name (lookup failed) is treated as the main process, so initialisation still
        // runs.
        if (processName != null && !processName.equals(getPackageName())) {
            return;
        }
        user = SharedPreferencesUtils.getProperty(getApplicationContext(), "memberID");
        userType = SharedPreferencesUtils.getProperty(getApplicationContext(), "memberType");
        mInstance = this;

        //关闭监测
        StatService.setAuthorizedState(this, false);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }


    public static AppApplication getInstance() {
        return mInstance;
    }



    public void initPolyvCilent() {
        PolyvSDKClient client = PolyvSDKClient.getInstance();

        client.initDatabaseService(this);

        // 设置SDK的相关配置
        client.setConfig(config, aeskey, iv, getApplicationContext());

        //检查sd卡可用性及创建下载文件夹
        PolyvDevMountInfo.getInstance().init(AppApplication.this, new PolyvDevMountInfo.OnLoadCallback() {
            // Runs once the mount info has loaded; setDownloadDir is reached only from here, and
            // only when external storage is available and a folder exists.
            @Override
            public void callback() {
                if (!PolyvDevMountInfo.getInstance().isSDCardAvaiable()) {
                    return;
                }
                //优先保存到SD卡中
                StringBuilder sb = new StringBuilder();
                // First choice is a polyvdownload folder at the card root, e.g.
                // /sdcard/polyvdownload when the card path is /sdcard; mkdir creates only that
                // last segment.
                sb.append(PolyvDevMountInfo.getInstance().getSDCardPath()).append(File.separator).append("polyvdownload");
                File file = new File(sb.toString());
                if (!file.exists()) {
                    file.mkdir();
                }
                if (!file.exists()) {
                    sb.delete(0, sb.length());
                    // Falls back to the app's own folder on the card, e.g.
                    // /sdcard/Android/data/com.eltavel.mba/polyvdownload; mkdirs below also
                    // creates any missing parents.
                    sb.append(PolyvDevMountInfo.getInstance().getSDCardPath()).append(File.separator).append("Android").append(File.separator).append("data").append(File.separator).append(getPackageName()).append(File.separator).append("polyvdownload");
                    file = new File(sb.toString());

                    AppApplication.this.getExternalFilesDir(null);

                    if (file != null) {
                        file.mkdirs();
                    }
                }
                // If neither folder could be created, an error is logged and the download
                // directory is left unset.
                if (!file.exists()) {
                    Log.e("upapplication", "\u6ca1\u6709SD\u5361\u53ef\u4f9b\u4fdd\u5b58\u6587\u4ef6\uff0c\u4e0d\u80fd\u4f7f\u7528\u4e0b\u8f7d\u529f\u80fd");
                    return;
                }
                PolyvSDKClient.getInstance().setDownloadDir(file);//设置下载目录
            }
        });

        // 直播sdk 初始化
        PLVLiveSDKConfig.init(new PLVLiveSDKConfig.Parameter(this)
                .isOpenDebugLog(true)		//是否开启sdk日志
                .isEnableHttpDns(false));		//是否启用httpdns

        PolyvDownloaderManager.setDownloadQueueCount(1);//下载队列同时数量设为1
    }

    /**
     * Matches the current pid against the running app processes; returns null for a null context,
     * a null process list or no match.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
