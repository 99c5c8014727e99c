/*
 * Wraps the ShareSDK one-key share panel for image and web-link shares to WeChat, WeChat Moments
 * and QQ, or with no platform fixed. It also has helpers that check whether the WeChat app is
 * installed and that launch a WeChat mini program. The public image methods look up a platform and
 * pass its name to the private showShareImg overloads. Those overloads fill only the non-empty
 * fields of an OnekeyShare and then call show. The web-share methods instead substitute built-in
 * texts and images for missing arguments, and results reach callers through OnShareListener,
 * adapted from ShareSDK's PlatformActionListener.
 */
package com.eltavel.mba.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltavel.mba.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

public class ShareUtils {
    /**
     * Returns silently when ShareSDK has no Wechat platform; otherwise shares only the image URL,
     * with no link, title, text or listener.
     */
    public static void shareImgWechat(Context context,String ImgUrl){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform==null)
            return;
        ShareUtils.showShareImg(context, platform.getName(), ImgUrl, null, null, null);
    }

    /**
     * Bitmap variant: the image is passed as in-memory data rather than as a URL.
     */
    public static void shareImgWechat(Context context,Bitmap bitmap){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform==null)
            return;
        showShareImg(context, platform.getName(), bitmap, null, null, null);
    }

    /**
     * Same flow as shareImgWechat, aimed at the WechatMoments platform.
     */
    public static void shareImgWechatMoments(Context context,String ImgUrl){
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (platform==null)
            return;
        showShareImg(context, platform.getName(), ImgUrl, null, null, null);
    }

    public static void shareImgWechatMoments(Context context,Bitmap bitmap){
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (platform==null)
            return;
        showShareImg(context, platform.getName(), bitmap, null, null, null);
    }

    /**
     * QQ has only a URL variant here.
     */
    public static void shareImgQQ(Context context,String ImgUrl){
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (platform==null)
            return;
        showShareImg(context, platform.getName(), ImgUrl, null, null, null);
    }

    /**
     * Unlike the other entry points there is no null check on the platform. A missing platform
     * throws at getName inside the try, and that exception, like any failure in showShareImg, is
     * printed and turned into a null return.
     */
    public static OnekeyShare shareWechat(Context context, String ImgUrl, String targetUrl, String shareTitle, String shareText, final OnShareListener onShareListener){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        try {
            return showShareImg(context, platform.getName(), ImgUrl, targetUrl, shareTitle, shareText, onShareListener);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null without showing anything when the platform is absent; otherwise the caller gets
     * the OnekeyShare that was shown.
     */
    public static OnekeyShare shareWechatMoments(Context context, String ImgUrl, String targetUrl, String shareTitle, String shareText, final OnShareListener onShareListener){
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (platform==null)
            return null;
        return showShareImg(context, platform.getName(), ImgUrl, targetUrl, shareTitle, shareText, onShareListener);
    }

    /**
     * Delegates with a null listener, so no result callback is attached.
     */
    private static OnekeyShare showShareImg(Context context, String platform, String ImgUrl, String targetUrl, String shareTitle, String shareText){
        return showShareImg(context, platform, ImgUrl, targetUrl, shareTitle, shareText, null);
    }

    /**
     * Each optional field is set only when it is non-null and non-empty, so an omitted value
     * leaves that OnekeyShare field unset, and a null platform skips setPlatform. show is called
     * last, after every field is in place, and the same instance is returned.
     */
    private static OnekeyShare showShareImg(Context context, String platform, String ImgUrl, String targetUrl, String shareTitle, String shareText, final OnShareListener onShareListener){
        OnekeyShare oks = new OnekeyShare();
        if (platform!= null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd","1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (ImgUrl!=null&&!"".equals(ImgUrl)) {
            oks.setImageUrl(ImgUrl);//图片地址
        }
        if (targetUrl!=null&&!"".equals(targetUrl)) {
            oks.setUrl(targetUrl);
        }
        if (shareTitle!=null&&!"".equals(shareTitle)) {
            oks.setTitle(""+shareTitle);//标题
        }
        if (shareText!=null&&!"".equals(shareText)) {
            oks.setText(""+shareText);//内容
        }
        if (onShareListener != null) {
            // The listener is wrapped only when one is given; with none, outcomes are not
            // reported.
            oks.setCallback(toCallback(onShareListener));
        }
        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    /**
     * Adapts ShareSDK's three outcomes one-to-one onto OnShareListener, passing only the platform
     * name and dropping the action code, result map and error. The listener must be non-null,
     * because every callback calls it directly.
     */
    private static PlatformActionListener toCallback(final OnShareListener onShareListener){
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                onShareListener.OnShareSuccess(platform.getName());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                onShareListener.OnShareFail(platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                onShareListener.OnShareCancel(platform.getName());
            }
        };
    }

    /**
     * Same flow as the URL overload, but it takes a Bitmap and never attaches a result callback.
     */
    private static OnekeyShare showShareImg(Context context, String platform, Bitmap bitmap, String targetUrl, String shareTitle, String shareText){
        OnekeyShare oks = new OnekeyShare();
        if (platform!= null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd","1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (bitmap!=null&&!"".equals(bitmap)) {
            oks.setImageData(bitmap);//图片
        }
        if (targetUrl!=null&&!"".equals(targetUrl)) {
            oks.setUrl(targetUrl);
        }
        if (shareTitle!=null&&!"".equals(shareTitle)) {
            oks.setTitle(""+shareTitle);//标题
        }
        if (shareText!=null&&!"".equals(shareText)) {
            oks.setText(""+shareText);//内容
        }

        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    /**
     * Public variant for an image stored at a local file path; it returns nothing, so callers
     * cannot keep the OnekeyShare.
     */
    public static void showShareImgPath(Context context, String platform, String path, String targetUrl, String shareTitle, String shareText){
        OnekeyShare oks = new OnekeyShare();
        if (platform!= null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd","1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (path!=null&&!"".equals(path)) {
            oks.setImagePath(path);//图片路径
        }
        if (targetUrl!=null&&!"".equals(targetUrl)) {
            oks.setUrl(targetUrl);
        }
        if (shareTitle!=null&&!"".equals(shareTitle)) {
            oks.setTitle(""+shareTitle);//标题
        }
        if (shareText!=null&&!"".equals(shareText)) {
            oks.setText(""+shareText);//内容
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Needs a context and returns quietly without one. Each missing or empty argument is replaced
     * by a default: the title comes from the share string resource, and the text, image URL and
     * target URL are built in. No platform is set and no callback is registered.
     */
    public static void shareWeb(Context context, String shareTitle, String shareText, String webUrl, String targetUrl) {
        if (context == null) {
            return;
        }
        if (shareTitle == null || "".equals(shareTitle)) {
            shareTitle = context.getString(R.string.share);
        }
        if (shareText == null || "".equals(shareText)) {
            shareText = "中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效";
        }
        if (webUrl == null || "".equals(webUrl)) {
            webUrl = "http://images.example/ad/banner.jpg";
        }
        if (targetUrl == null || "".equals(targetUrl)) {
            targetUrl = "http://static.example/phone/start_the_icon.png";
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // targetUrl is reused as the title link, the share URL and the site URL, so all three
        // point at the same page.
        oks.setTitle(shareTitle);
        oks.setTitleUrl(targetUrl);// 标题的超链接
        oks.setText(shareText);//内容
        oks.setImageUrl(webUrl);
        oks.setUrl(targetUrl);
        oks.setComment("我是测试评论文本");// 评论
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(targetUrl);// 网站的链接
        oks.show(context);
    }

    /**
     * Uses TextUtils.isEmpty to choose between each argument and a built-in title, text or image
     * URL. targetUrl has no default and is passed through even when it is null or empty.
     */
    public static void shareActivity(Context context, String shareTitle, String shareText, String webUrl, String targetUrl) {
        if (context == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        if (TextUtils.isEmpty(shareTitle)){
            oks.setTitle("示例学堂MBA量身为你定制的MBA计划学习课程，快来领取吧！");//标题
        }else {
            oks.setTitle(shareTitle);//标题
        }
        if (TextUtils.isEmpty(shareText)){
            oks.setText("三人成团，半价购买，计划性备考，助力联考临危不乱，轻松拿到名校offer！");//内容
        }else {
            oks.setText(shareText);//内容
        }
        if (TextUtils.isEmpty(webUrl)){
            oks.setImageUrl("https://mobile.example/shareicon.png");//图片地址
        }else {
            oks.setImageUrl(webUrl);//图片地址
        }
        oks.setUrl(targetUrl);
        oks.setComment("我是测试评论文本");// 评论
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(targetUrl);// 网站的链接
        // Registers a listener whose three callbacks do nothing, so outcomes are not reported to
        // the caller.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(context);
    }

    /**
     * The fullest web share: defaults fill a missing title, text, image and target, the platform
     * is fixed when one is given, and results go to the optional listener.
     */
    public static void sharePlatformWeb(Context context,String platform,String shareTitle, String shareText, String webUrl, String targetUrl, final OnShareListener onShareListener) {
        if (context == null) {
            return;
        }
        if (shareTitle == null || "".equals(shareTitle)) {
            shareTitle = "考名校MBA就从示例学堂开始";
        }
        if (shareText == null || "".equals(shareText)) {
            shareText = "3个月的努力 换取人生30年的改变";
        }
        if (webUrl == null || "".equals(webUrl)) {
            webUrl = "https://mobile.example/shareicon.png";
        }
        if (targetUrl == null || "".equals(targetUrl)) {
            targetUrl = "https://mobile.example/shareicon.png";
        }
        OnekeyShare oks = new OnekeyShare();
        if (platform!= null) {
            oks.setPlatform(platform);
        }
        // Hides the entry named ShortMessage from the share panel's platform list.
        oks.addHiddenPlatform("ShortMessage");

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(targetUrl);// 标题的超链接
        oks.setText(shareText);//内容
        oks.setImageUrl(webUrl);
        oks.setUrl(targetUrl);
        oks.setComment("我是测试评论文本");// 评论
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(targetUrl);// 网站的链接
        // shareTitle is reassigned above, so it is not effectively final; this copy is what the
        // anonymous callback below can capture.
        final String finalShareTitle = shareTitle;

        // 分享到新浪微博时只分享标题文字
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Runs for each platform just before sending; every platform other than this one
                // receives the parameters set above unchanged.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setShareType(1);
                    paramsToShare.setText(finalShareTitle);
                }
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The listener is optional here, unlike in toCallback, so each callback checks it
                // for null before logging.
                if (onShareListener != null){
                    onShareListener.OnShareSuccess(platform.getName());
                }
                Log.d("ShareLogin", "onComplete ---->  分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (onShareListener != null){
                    onShareListener.OnShareFail(platform.getName());
                }
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (onShareListener != null){
                    onShareListener.OnShareCancel(platform.getName());
                }
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });
      oks.show(context);
    }


    /**
     * Scans every installed package for an exact match on the WeChat package name, and returns
     * false when the list is null or has no match. The context must be non-null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开微信小程序
     * @param assistantId 创建IWXAPI所用的appId
     * @param originId 小程序原始id
     * @param path 小程序页面路径，为空时打开首页
     */
    public static void joinWechat(Context context, String assistantId, String originId,String path) {
        // A new IWXAPI is created on each call with assistantId as the app id. The request always
        // asks for the release build of the mini program, and the result of sendReq is not
        // checked.
        IWXAPI wx_api = WXAPIFactory.createWXAPI(context, assistantId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!TextUtils.isEmpty(path)){
            req.path = path;
        }
        wx_api.sendReq(req);
    }

    /**
     * Each callback receives the name of the platform the share ran on.
     */
    public interface OnShareListener{
        void OnShareSuccess(String platform);
        void OnShareCancel(String platform);
        void OnShareFail(String platform);
    }
}
