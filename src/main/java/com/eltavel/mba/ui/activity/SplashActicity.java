/*
 * Runs the launch screen: it chooses between a guide screen and normal startup, initializes SDKs,
 * and asks a presenter for version data. After that it either opens MainActivity, possibly with an
 * ad screen on top, or offers an in-app update. Results arrive in updateView or editFail;
 * updateView stores the download URL, notice text and target APK path, then posts a message to
 * mHandler whose what value selects an optional or forced update dialog. Accepting the dialog
 * requests storage permissions, downloads the APK with progress shown through the same handler,
 * checks its package name and signatures against the installed app, and opens the system
 * installer. Most failure paths end in init(), which goes to MainActivity.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UpdateBean;
import com.eltavel.mba.net.download.DownloadProgressListener;
import com.eltavel.mba.net.download.RetrofitClientDown;
import com.eltavel.mba.ui.activity.base.BaseNewActivity;
import com.eltavel.mba.ui.presenter.ModifyDataPresenter;
import com.eltavel.mba.ui.view.ModifyDataView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.FileUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.XsDialog;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.github.kbiakov.codeview.classifier.CodeProcessor;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class SplashActicity extends BaseNewActivity implements ModifyDataView{

	/**
	 * These navigation codes lie outside the 1–7 range used for update and progress messages.
	 */
	protected final static int GO_LOGIN = 100;
	protected final static int GO_GUIDE = 101;
	/**
	 * Set only in updateView; startDownload and installApk rely on it having been filled first.
	 */
	private String apkPath;
	private long startTime;
	/**
	 * Keeps the last server response so gotoAd can read advertising data after updateView returns.
	 */
	private UpdateBean updateBean ;
	boolean isFirstIn = false;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the activity is not the root of its task, for example after a relaunch from the
		// launcher while the app's task already exists, it closes instead of running the splash
		// flow again.
		if (!isTaskRoot()) {
			finish();
			return;
		}
	}

	private void doSomeThing() {
		LogUtil.e("ddddddddd","sdhsdhsjdhsjdhsjd01");
		Utils.getQuestionData();
		ImageLoaderConfiguration INSTANCE = ImageLoaderConfiguration.createDefault(AppApplication.getInstance());
		ImageLoader.getInstance().init(INSTANCE);

		MobSDK.init(AppApplication.getInstance());
		AjLatexMath.init(AppApplication.getInstance());
		CodeProcessor.init(AppApplication.getInstance());


		PushManager.getInstance().initialize(AppApplication.getInstance());
		PushManager.getInstance().setDebugLogger(AppApplication.getInstance(), msg-> Log.i("PUSH_LOG", msg));
		AppApplication.getInstance().initPolyvCilent();
		try {
			// The catch covers only thrown exceptions and sets a fixed agent string; an absent
			// property gives null without reaching it.
			AppApplication.userAgent = System.getProperty("http.agent");
		}catch(Exception e) {
			AppApplication.userAgent = "Dalvik/2.1.0";
			e.printStackTrace();
		}


		startTime = System.currentTimeMillis();
		// This view must be found before any download starts, because startDownload and the
		// progress handler write to it.
		tv_splash_plan = findViewById(R.id.tv_splash_plan);

		SharedPreferencesUtils.setProperty(context,"planTime","");
		// Sends the first update request with device type 1. A second request with type 2 follows
		// if the device-id SDK returns no supplier, so updateView can run twice.
		update("-1", 1);

		MdidSdkHelper.InitSdk(context, true, (ret, supplier) -> {
			if (supplier == null) {
				update("-1", 2);
				return;
			}
			supplier.getOAID();
		});


	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void initData() {
		 // A true flag runs SDK setup and the update check. A false flag opens the guide screen
		 // after a one-second pause.
		 isFirstIn = SharedPreferencesUtils.getIschecked(context, "isFirstIn");

		LogUtil.e("ddddddddd","sdhsdhsjdhsjdhsjd01 = "+isFirstIn);

		if(isFirstIn){
			doSomeThing();
		}else{
			try {
				// This blocks the calling thread for the full second before the guide screen
				// opens.
				Thread.sleep(1000);
			}catch (InterruptedException e){
				e.printStackTrace();
			}
			goGuide();
		}
	}

	/**
	 * 初始化
	 *
	 */
	private void init() {
		// Every path that is not an update ends here, so changes to normal startup belong in
		// goLogin.
		goLogin();

	}
	private void doFailly() {
		// Pads the splash to at least one second after startTime. If 300 ms have passed, it sleeps
		// the remaining 700 ms; at 1000 ms or more it returns at once.
		long endTime = System.currentTimeMillis();
		if (endTime - startTime < 1000) {
			SystemClock.sleep(1000 - (endTime - startTime));
		}
	}

	/**
	 * 跳转主界面
	 */
	private void goLogin() {
		Intent i = new Intent(context, MainActivity.class);
		startActivity(i);
		// The ad activity starts after MainActivity and before finish, so it opens on top of the
		// main screen.
		gotoAd();
		finish();
	}

	/**
	 * 跳转引导界面
	 */
	private void goGuide() {
		Intent i = new Intent(context, GuideActivity.class);
		startActivity(i);
		finish();
	}

	private void gotoAd() {
		if(updateBean == null || updateBean.getData() == null || updateBean.getData().getAdvertShowDate() == null) return;
		String splashAdTime = SharedPreferencesUtils.getProperty(context, "splashAdTime");
		String currentTime = TimeUtils.nosLongToData(System.currentTimeMillis());
		// The two time strings are compared lexicographically, and the ad runs only when the
		// current one sorts after the stored splashAdTime.
		if(currentTime.compareTo(splashAdTime) > 0){

			String linkUrl = updateBean.getData().getAdvertShowDate().getAdvInfo();
			String advImg = updateBean.getData().getAdvertShowDate().getAdvImg();
			String advJump = updateBean.getData().getAdvertShowDate().getAdvJump();
			String showType = updateBean.getData().getAdvertShowDate().getShowType();
			Log.e("dddddd","//dsdfdsf" + advImg+ "///" + linkUrl + "//" + advJump + "//" + showType);
			// Without an image URL the ad is skipped, even if the other fields are set.
			if(!TextUtils.isEmpty(advImg)){
				startActivity(new Intent(this, AdClickActivity.class).putExtra("linkUrl", linkUrl)
						.putExtra("advImg",advImg).putExtra("advJump",advJump).putExtra("showType",showType));
		}
		}
	}

	private  void showDialog(String forceInfo, String adviceMsg) {
		XsDialog dialog;
		// "1" is the forced form, and the two dialogs differ only in the fifth constructor
		// argument. An isForce of "2" in updateView and a failed install both arrive here with
		// "1".
		if (forceInfo.equals("1")) {
			dialog = new XsDialog(context, "系统提示:", adviceMsg, true, false, true);
		} else {
			dialog = new XsDialog(context, "系统提示:", adviceMsg, true, true, true);
		}
		dialog.setBtnOklistener(() -> {
			download();
		});
		// Declining falls through to normal startup.
		dialog.setBtnCancelListener(this::init);
		dialog.show();
	}

	protected void download() {
		// The download waits for the permission request; startDownload runs from its callback.
		initCheckPersimission();
	}

	private void startDownload() {
		// An APK already at apkPath is reused only if it passes the same signature check as a
		// fresh download; otherwise it is deleted and fetched again.
		if (FileUtils.fileIsExist(apkPath) && isSignedLikeThisApp(apkPath)) {
			installApk();
		} else {
			new File(apkPath).delete();
			tv_splash_plan.setVisibility(View.VISIBLE);
			RetrofitClientDown.getInstance(new DownloadProgressListener() {
				@Override
				public void update(long bytesRead, long contentLength, boolean done) {
					Message message = new Message();
					Bundle bundle = new Bundle();
					// 7 equals CHANGE_UI, so the handler turns each progress callback into KB text
					// on tv_splash_plan.
					message.what = 7;
					bundle.putLong("bytesRead", bytesRead);// 已下载
					bundle.putLong("contentLength", contentLength);// 总共
					message.setData(bundle);
					// This null check stops progress messages once onDestroy has cleared the
					// handler.
					if (mHandler != null) mHandler.sendMessage(message);
				}

				@Override
				public void onFail(String msg) {
					init();
					AbDialogUtil.addToastView(getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
				}

				@Override
				public void onSuccess() {
					// The finished file is checked again before install. A mismatch deletes it and
					// continues to the main screen as a failed download.
					if (!isSignedLikeThisApp(apkPath)) {
						new File(apkPath).delete();
						init();
						AbDialogUtil.addToastView(getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
						return;
					}
					AbDialogUtil.addToastView(getApplicationContext(), "下载成功", Toast.LENGTH_SHORT);
					installApk();
				}

			}).download(downloadUrl, apkPath);
		}
	}

	/**
	 * Returns true only when the archive parses, carries at least one signature, has this app's
	 * package name and matches the installed signatures; any exception gives false.
	 */
	private boolean isSignedLikeThisApp(String path) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element, so the count and order must match; an
			// archive with an extra or different certificate fails.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	protected void installApk() {
		Intent intent;
		Uri uri;
		try {
			Log.e("uri7.0","<<<11");
			intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			File file = new File(apkPath);
			if (Build.VERSION.SDK_INT >= 24) {

				uri = FileProvider.getUriForFile(this, "com.eltavel.mba.fileprovider", file);
			}else {
				uri = Uri.fromFile(file);
			}

			if (Build.VERSION.SDK_INT >= 24) {
				Log.e("uri7.0","<<<33");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			intent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Request code 0 brings the installer's result back to onActivityResult.
			startActivityForResult(intent, 0);
		}catch (Exception exception){
			Log.e("uri7.0","<<<22/"+exception.toString());
			exception.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK continues to the main screen. Any other result reopens the update dialog
		// in its forced form.
		if (resultCode == RESULT_OK) {
			init();
		} else {
			showDialog("1", adviceMsg);
		}
	}

	private String adviceMsg = "";

	private String downloadUrl = "";
	private String apkName = "mba";

	/**
	 * 更新接口
	 */
	private void update(String milike, int deviceType) {
		ModifyDataPresenter presenter = new ModifyDataPresenter(this);
		// Passes this activity to the presenter as its ModifyDataView.
		presenter.update(getVersionName(), milike, DisplayUtils.getIMEI(context), deviceType);
	}

	private TextView tv_splash_plan;
	// 获取版本名
	public String getVersionName() {

		PackageManager manager = this.getPackageManager();
		String name = null;
		try {

			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns null if the package lookup throws.
		return name;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each what value picks one step: 1 and 2 open the update dialog, 3 to 6 go to the
			// main screen, 7 updates the download text, and 100 and 101 navigate.
			switch (msg.what) {
				case MSG_UPDATE_DIALOG:
					showDialog("2", adviceMsg);
					break;
				case MSG_UPDATE_FORCE_DIALOG:
					showDialog("1", adviceMsg);
					break;
				case MSG_SERVER_ERROR:
					init();
					break;
				case MSG_URL_ERROR:
					init();
					break;
				case MSG_IO_ERROR:
					init();
					break;
				case MSG_JSON_ERROR:
					init();
					break;
				case CHANGE_UI:
					Bundle bundle = msg.getData();
					long bytesRead = bundle.getLong("bytesRead");
					long contentLength = bundle.getLong("contentLength");
					tv_splash_plan.setVisibility(View.VISIBLE);
					// Integer division truncates to whole KB. For example, 5,242,880 of 10,485,760
					// bytes shows as 5120 KB /10240 KB.
					tv_splash_plan.setText(bytesRead / 1024 + " KB /" + contentLength / 1024 + " KB  正在下载新版本");
					break;
				case GO_GUIDE:
					goGuide();
					break;
				case GO_LOGIN:
					goLogin();
					break;
			}
		}
	};


	/**
	 * One shared Message. updateView sets its what, then doFailly(long) sends a copy of it.
	 */
	Message message = Message.obtain();
	protected static final int MSG_UPDATE_DIALOG = 1;
	protected static final int MSG_UPDATE_FORCE_DIALOG = 2;
	protected static final int MSG_SERVER_ERROR = 3;
	protected static final int MSG_URL_ERROR = 4;
	protected static final int MSG_IO_ERROR = 5;
	protected static final int MSG_JSON_ERROR = 6;
	protected static final int CHANGE_UI = 7;
	@Override
	protected  void onDestroy(){
		super.onDestroy();
		// After pending messages are removed the field is nulled, and the progress callback and
		// doFailly(long) check for that null before sending.
		if(mHandler != null){
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	@Override
	public void hideProgress() {

	}
	@Override
	public void showProgress() {

	}
	@Override
	public void pigSuccess(LoginResBean bean) {

	}
	@Override
	public void editFail() {
		// A failed update request falls back to normal startup.
		init();
	}
	@Override
	public void updateView(UpdateBean updateBean) {
		this.updateBean = updateBean;
		long startTime = System.currentTimeMillis();
		// Any return code other than "0" skips saving the share data and the version check, and
		// goes straight to init.
		if("0".equals(updateBean.getReturnCode())){
			SharedPreferencesUtils.setProperty(context,"shareContent",updateBean.getData().getShareContent());
			SharedPreferencesUtils.setProperty(context,"shareIcon",updateBean.getData().getShareIcon());
			SharedPreferencesUtils.setProperty(context,"shareUrl",updateBean.getData().getShareUrl());
			SharedPreferencesUtils.setProperty(context,"shareTitle",updateBean.getData().getShareTitle());
			SharedPreferencesUtils.setProperty(context,"inviteInfo",updateBean.getData().getInviteInfo());

			downloadUrl = updateBean.getData().getNewVersionDownloadUrl();
			adviceMsg = updateBean.getData().getNoticeContent();
			String maxNewVersion = updateBean.getData().getMaxNewVersion();
			// For example maxNewVersion "2.1.0" gives mba2.1.0.apk in the app's own external files
			// folder rather than the shared root, so other apps can't swap the checked file.
			apkName = "mba".concat(maxNewVersion);
			String fileUrl = getExternalFilesDir(null).getAbsolutePath() + "/";
			apkPath = fileUrl + apkName + ".apk";
			// An isForce value of "2" selects the forced dialog; any other value gives the
			// optional one.
			String isForce = updateBean.getData().getIsForce();

			// Versions are compared numerically, segment by segment.
			if (compareVersions(maxNewVersion, getVersionName()) > 0) {
				if (isForce.equals("2")) {
					message.what = MSG_UPDATE_FORCE_DIALOG;
				} else {
					message.what = MSG_UPDATE_DIALOG;
				}
			}else{
				// If the server version is the same or older, startup goes straight to the main
				// screen.
				init();
			}
		}else{
			init();
		}
		// This runs on every path, so a copy is posted even after init has already navigated; its
		// what value is whatever the shared message last held.
		doFailly(startTime);
	}
	private void doFailly(long startTime) {
		if (mHandler != null) {
			// Message.obtain(message) copies what and data into a fresh message, so the shared
			// instance itself is never queued.
			mHandler.sendMessage(Message.obtain(message));
		}
	}

	/**
	 * For example, "2.10" against "2.9" gives 1 because 10 > 9. "2.1" against "2.1.0" gives 0
	 * because missing segments count as 0. "2.1b" fails to parse, so the method falls back to
	 * String.compareTo.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		try {
			for (int i = 0; i < Math.max(x.length, y.length); i++) {
				int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
				int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
				if (p != q) return p < q ? -1 : 1;
			}
			return 0;
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	@Override
	public void initView() {

	}
	@Override
	public void returnDisposable(CompositeDisposable disposable) {
		// The presenter's disposables are added to the inherited disposables collection.
		disposables.add(disposable);
	}
	@SuppressLint("CheckResult")
	private void  initCheckPersimission(){
		RxPermissions rxPermissions = new RxPermissions(this);

		 rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE)
		.subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean granted) throws Exception {
				// The download starts whether or not the permissions were granted; a refusal only
				// shows a toast.
				if (!granted) {
					AbDialogUtil.addToastView(SplashActicity.this,"您已经拒绝了读写权限，有可能会影响您的正常使用",Toast.LENGTH_SHORT);
				}
				startDownload();
			}
		});
	}

}
