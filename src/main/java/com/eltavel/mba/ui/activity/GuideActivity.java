/*
 * Runs the first-launch guide: four full-screen image pages in a ViewPager with a row of indicator
 * dots whose widths animate as the user swipes. Unless "PROTOCOL_AGREE" is stored as "true", it
 * first shows a non-cancelable agreement dialog. Declining closes the app, while accepting starts
 * the third-party SDKs and records the consent. initView builds the pages and runs the check,
 * initData attaches the adapter and dots, and the page-change callbacks then keep currentIndex and
 * the dot widths in step.
 */
package com.eltavel.mba.ui.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseNewActivity;
import com.eltavel.mba.ui.adapter.ViewPagerAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.PermissionDialog;
import com.eltavel.mba.util.FileUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.util.X5InitUtils;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.github.kbiakov.codeview.classifier.CodeProcessor;

import java.util.ArrayList;
import java.util.List;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class GuideActivity extends BaseNewActivity implements ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    /**
     * One indicator per page, taken from the children of the ll layout in page order.
     */
    private View[] dots;
    /**
     * Page whose dot is drawn as selected; changed only in setCurrentDot when a new page is
     * selected.
     */
    private int currentIndex=0;
    private int oldIndex=0;

    /**
     * Pixel widths of a selected dot (maxW) and an unselected dot (minW); ratioW is their
     * difference, the amount a dot grows or shrinks over one full swipe.
     */
    float maxW;
    float minW;
    float ratioW;
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        maxW= ScreenUtil.dip2px(16);
        minW=ScreenUtil.dip2px(5);
        ratioW=maxW-minW;
        LayoutInflater inflater = LayoutInflater.from(this);

        View view1 = inflater.inflate(R.layout.guide_layout_one, null);
        View view2 = inflater.inflate(R.layout.guide_layout_two, null);
        View view3 = inflater.inflate(R.layout.guide_layout_three, null);
        View view4 = inflater.inflate(R.layout.guide_layout_four, null);


        // Every page layout uses the same image id, so each lookup is made on its own inflated
        // page.
        ImageView vg1=(ImageView)view1.findViewById(R.id._guide_one_yuan);
        ImageView vg2=(ImageView)view2.findViewById(R.id._guide_one_yuan);
        ImageView vg3=(ImageView)view3.findViewById(R.id._guide_one_yuan);
        ImageView vg4=(ImageView)view4.findViewById(R.id._guide_one_yuan);
        vg1.setImageBitmap(FileUtils.readBitMap(GuideActivity.this, R.mipmap.guide1));
        vg2.setImageBitmap(FileUtils.readBitMap(GuideActivity.this, R.mipmap.guide2));
        vg3.setImageBitmap(FileUtils.readBitMap(GuideActivity.this, R.mipmap.guide3));
        vg4.setImageBitmap(FileUtils.readBitMap(GuideActivity.this, R.mipmap.guide4));
        views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        vp = (ViewPager) findViewById(R.id.viewpager);
        // The dialog appears when the stored value is missing, empty or anything other than
        // "true".
        String isAgree=SharedPreferencesUtils.getProperty(this,"PROTOCOL_AGREE");
        if (!TextUtils.isEmpty(isAgree)){
            if (!isAgree.equals("true")){
                checkProtocol();
            }
        }else {
            checkProtocol();
        }
    }

    private void checkProtocol(){
        PermissionDialog.newInstance(new BaseDialogFragment.OnSelectDialogClickListener() {
            // Declining finishes the activity and ends the process, so the guide cannot be passed
            // without agreeing.
            @Override
            public void OnLeftClicked(BaseDialogFragment dialog) {
                finish();
                finish();
                System.exit(0);
                SharedPreferencesUtils.setProperty(GuideActivity.this,"PROTOCOL_AGREE","false");
            }

            // Accepting initializes the SDKs only after consent, then stores "true" so later
            // launches skip the dialog.
            @Override
            public void OnRightClicked(BaseDialogFragment dialog) {
                LogUtil.e("ddddddddd","sdhsdhsjdhsjdhsjd02");
                initPermissions();
                Utils.getQuestionData();
                MobSDK.init(AppApplication.getInstance());
                ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(AppApplication.getInstance());
                ImageLoader.getInstance().init(config);
                AjLatexMath.init(AppApplication.getInstance());
                // SDK初始化，第三方程序启动时，都要进行SDK初始化工作
                CodeProcessor.init(AppApplication.getInstance());

                //个推
                PushManager.getInstance().initialize(AppApplication.getInstance());

                PushManager.getInstance().setDebugLogger(AppApplication.getInstance(), s -> Log.i("PUSH_LOG",s));
                //百度
                // 在适当的地方调用StatService.setAuthorizedState方法

                StatService.setAuthorizedState(GuideActivity.this, true);
                //保利威初始化
                AppApplication.getInstance().initPolyvCilent();
                SharedPreferencesUtils.setProperty(GuideActivity.this,"PROTOCOL_AGREE","true");
            }
        })
                .setCanCancel(false)
                .show(GuideActivity.this);
    }
    private void initPermissions() {
        X5InitUtils.init1();
    }
    @Override
    public void initData() {
        // 动态添加页
        vpAdapter = new ViewPagerAdapter(views, this);
        vp.setAdapter(vpAdapter);
        vp.setOnPageChangeListener(this);

        // 初始化底点
        initDots();
    }

    // 初始化底点
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        // Expects ll to have at least one child per page; extra children are left untouched.
        dots = new View[views.size()];

        // 循环取得小点图片
        for (int i = 0; i < views.size(); i++) {
            dots[i] = ll.getChildAt(i);
            // Only page 0 starts selected and wide at maxW, while the others use minW.
            if (i ==0) {
                dots[i].setBackground(getResources().getDrawable(R.drawable.guide_dot_sel));
                setDotWidth(dots[i], (int) maxW);
            } else {
                dots[i].setBackground(getResources().getDrawable(R.drawable.guide_dot_normal));
                setDotWidth(dots[i], (int) minW);
            }
        }
        currentIndex=0;
    }
    private void setCurrentDot(int position) {
        // Out-of-range positions and the already-current position are ignored, so only a real page
        // change swaps the two backgrounds; widths are handled in onPageScrolled.
        if (position < 0 || position > views.size() - 1 || currentIndex == position) {
            return;
        }

        dots[currentIndex].setBackground(getResources().getDrawable(R.drawable.guide_dot_normal));
        dots[position].setBackground(getResources().getDrawable(R.drawable.guide_dot_sel));

        oldIndex=currentIndex;
        currentIndex = position;
    }
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // When moving right, position equals currentIndex and positionOffset rises from 0 toward
        // 1, so the current dot narrows and the next one widens. When moving left, position is the
        // page to the left and the offset falls toward 0 as that page arrives, so the current dot
        // shrinks toward minW and the left dot grows toward maxW. An offset of 0 changes nothing.
        if (position==currentIndex&&positionOffset>0){
            setDotNarrowR(dots[position],position,positionOffset);
            setDotWidenR(dots[position+1],position+1,positionOffset);
        }else if (position<currentIndex &&positionOffset>0){
            setDotNarrowL(dots[currentIndex],currentIndex,positionOffset);
            setDotWidenL(dots[position],position,positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Sets a fixed width; used only for the starting widths in initDots.
     */
    private void setDotWidth(View view,int w){
        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)view.getLayoutParams();
        param.width=w;
        view.setLayoutParams(param);
    }
    private void setDotWidenR(View view,int position,float positionOffset){
        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)view.getLayoutParams();
        // Adding 0.5 before the int cast rounds to the nearest pixel. With maxW 32 and minW 10
        // (ratioW 22), an offset of 0.25 gives 10+5.5 → 16 here and 32−5.5 → 27 in setDotNarrowR,
        // so the pair stays near maxW+minW throughout the swipe.
        int w= (int) ((minW+ratioW*positionOffset)+0.5);
        param.width=w;
        view.setLayoutParams(param);
    }
    private void setDotNarrowR(View view,int position,float positionOffset){
        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)view.getLayoutParams();

        int w= (int) ((maxW-ratioW*positionOffset)+0.5);
        param.width=w;
        view.setLayoutParams(param);
    }
    /**
     * Same formula as setDotNarrowR, applied to the dot on the left, which reaches maxW as the
     * offset falls to 0.
     */
    private void setDotWidenL(View view,int position,float positionOffset){
        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)view.getLayoutParams();
        int w= (int) ((maxW-ratioW*positionOffset)+0.5);
        param.width=w;
        view.setLayoutParams(param);
    }
    /**
     * Same formula as setDotWidenR, applied to the current dot, which reaches minW as the offset
     * falls to 0.
     */
    private void setDotNarrowL(View view,int position,float positionOffset){
        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)view.getLayoutParams();

        int w= (int) ((minW+ratioW*positionOffset)+0.5);
        param.width=w;
        view.setLayoutParams(param);
    }

}
