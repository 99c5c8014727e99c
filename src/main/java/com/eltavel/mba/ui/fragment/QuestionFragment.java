/*
 * Shows the question bank as subject tabs: a TabLayout tied to a NoTouchViewPager holds one
 * QuestionPageNewFragment per subject, built from a QuestionBean list. The list comes from JSON
 * cached in shared preferences under "questionData", or from QuestionPresenter when that cache has
 * no usable data, with the result arriving in onSuccess. Both paths end in setQuestionData, which
 * rebuilds titles, pages, adapter and tab views from scratch. currentPosition follows the selected
 * tab and feeds the shortcut buttons, while proPosition, copied from it on any String event, picks
 * the tab selected after the next rebuild.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.DoTopicRecordActivity;
import com.eltavel.mba.ui.activity.MyCollectQuestionActivity;
import com.eltavel.mba.ui.activity.MyErrorQuestionNewActivity;
import com.eltavel.mba.ui.activity.OldExamActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.JsonUtil;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.NoTouchViewPager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseFragment implements QuestionView {

    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout tabs;
    @BindView(R.id.textview)
    TextView textview;
    /**
     * Titles and pages are index-aligned: titles entry i labels frags entry i, and both are
     * cleared and refilled together in setQuestionData.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> frags = new ArrayList<>();
    private FragmentTabAdapter adapter;
    //数据加载相关
    private DialogProgressHelper dialogProgressHelper;//提示框
    private QuestionPresenter questionPresenter;
    /**
     * Index of the selected tab; the buttons send it plus one as the subject, so the first tab
     * sends "1".
     */
    private int currentPosition = 0;
    /**
     * Tab to select after a rebuild; it is written only in onDataSynEvent, so it stays 0 until a
     * String event arrives.
     */
    private int proPosition = 0;

    public static Fragment newInstance(@NonNull String taskId) {

        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        QuestionFragment fragment = new QuestionFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so String events reach the fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {

        // The height change only takes effect once the params are set back on the view.
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);
        // Selecting a tab restyles it and moves the pager; this listener also fires for the
        // select() call in setQuestionData.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View view = tab.getCustomView();
                // Custom views exist only after initTabs, so a selection fired earlier skips
                // styling but still updates currentPosition and the page.
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tab_text);
                    View tabindi = view.findViewById(R.id.tab_indicator);
                    if (textView != null)
                        initTableText(true, textView, 19, "#FF333333", titles.get(tab.getPosition()), tabindi);
                }
                currentPosition = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tab_text);
                    View tabindi = view.findViewById(R.id.tab_indicator);
                    if (textView != null)
                        initTableText(false, textView, 16, "#FFA0A0A0", titles.get(tab.getPosition()), tabindi);
                }
            }

            // TabLayout calls this instead of onTabSelected for an already selected tab, so such a
            // select() leaves currentPosition unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {

        // With an empty cache, or a cached bean with no data items, getHomeQusetion fetches the
        // list for onSuccess. With usable cache nothing is drawn here; onScreenVisibleChange
        // renders it once the screen is visible.
        String questionstr = SharedPreferencesUtils.getProperty(getActivity(), "questionData");
        questionPresenter = new QuestionPresenter(this);
        if (TextUtils.isEmpty(questionstr))
            questionPresenter.getHomeQusetion();
        else {
            QuestionBean questionBean = JsonUtil.parseJsonToBean(questionstr, QuestionBean.class);
            if (questionBean.getData() == null || questionBean.getData().size() == 0) {
                questionPresenter.getHomeQusetion();
            }
        }
    }


    @OnClick({R.id.tv_error_question, R.id.tv_forecast_mianshi, R.id.tv_forecast_open, R.id.tv_train_question})
    public void onViewClicked(View view) {

        // Each button first requires a non-empty AppApplication.user, otherwise it calls
        // checkLogin and stops. The subject sent is currentPosition + 1 as text, e.g. the third
        // tab sends "3"; the record screen gets it as "subjectType", the others as "type".
        switch (view.getId()) {
            case R.id.tv_error_question:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), MyErrorQuestionNewActivity.class).putExtra("type", (currentPosition+1)+""));
                break;
            case R.id.tv_forecast_mianshi:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), MyCollectQuestionActivity.class).putExtra("type", (currentPosition+1)+""));
                break;
            case R.id.tv_forecast_open:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), DoTopicRecordActivity.class).putExtra("subjectType", (currentPosition+1)+""));
                break;
            case R.id.tv_train_question:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), OldExamActivity.class).putExtra("type", (currentPosition+1)+""));
                break;
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_question;
    }

    @Override
    public void showProgress() {

        // Each call replaces dialogProgressHelper, so hideProgress closes only the most recently
        // shown dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
    }

    @Override
    public void hideProgress() {

        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    /**
     * This screen takes no action on the presenter's other result callbacks.
     */
    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> subjectListBeans) {


    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> data) {


    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> myErrorQuestionBeans) {


    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {


    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean fillBankBean) {


    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {


    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionListBeans) {


    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean errorDetailListBean) {


    }

    @Override
    public void onReturnMsg(String msg) {


    }

    @Override
    public void onFaild() {


    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBeans) {


    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> englishErrorDetailList) {


    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeans) {

        setQuestionData(dataBeans);

    }

    private void setQuestionData(List<QuestionBean.DataBean> dataBeans) {

        // Any exception while rebuilding is caught and only printed; the rebuild stops at the
        // failing step.
        try {
            titles.clear();
            frags.clear();
            // A null or empty list only clears titles and frags; the adapter and tabs are not
            // replaced.
            if (dataBeans != null && dataBeans.size() > 0) {
                for (QuestionBean.DataBean dataBean : dataBeans) {
                    titles.add(dataBean.getSubjectName());

                    // Each page gets its subject id under "TYPE" and the whole bean under
                    // "detail".
                    QuestionPageNewFragment questionPageFragment = new QuestionPageNewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", dataBean.getSubjectId());
                    bundle.putParcelable("detail", dataBean);
                    questionPageFragment.setArguments(bundle);
                    frags.add(questionPageFragment);
                }
                // The pages are nested in this fragment, so the adapter uses the child fragment
                // manager.
                adapter = new FragmentTabAdapter(getChildFragmentManager(), frags, titles);
                mViewPager.setAdapter(adapter);
                // setupWithViewPager recreates the tabs from the adapter titles, which drops
                // earlier custom views; initTabs below applies them again.
                tabs.setupWithViewPager(mViewPager);
                // Restores the saved tab: if proPosition is 2, tab 2 is selected and onTabSelected
                // sets currentPosition to 2 before initTabs styles it.
                tabs.getTabAt(proPosition).select();
                Utils.reflex(tabs);
                initTabs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts tab_layout_text into every tab and styles the one at currentPosition as selected and
     * the rest as unselected; it runs after the selection so the style matches the chosen tab.
     */
    private void initTabs() {

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_layout_text);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                View tabindi = tab.getCustomView().findViewById(R.id.tab_indicator);
                if (i == currentPosition)
                    initTableText(true, textView, 19, "#FF333333", titles.get(i), tabindi);
                else
                    initTableText(false, textView, 16, "#FFA0A0A0", titles.get(i), tabindi);
            }

        }
    }

    private void setTabLayoutClick() {

    }

    /**
     * 设置tb 的 title
     */
    private void initTableText(boolean isselected, TextView textView, float size, String color, String text, View tabindi) {

        // Selected tabs use 19sp dark text with the indicator shown; unselected ones 16sp grey
        // with it INVISIBLE, which keeps its space so the layout does not shift.
        textView.setSelected(isselected);
        textView.setTextSize(size);
        textView.setTextColor(Color.parseColor(color));
        textView.setText(text);
        if (isselected)
            tabindi.setVisibility(View.VISIBLE);
        else
            tabindi.setVisibility(View.INVISIBLE);
    }

    /**
     * Any String on the default EventBus, whatever its text, saves the current tab as the one to
     * restore on the next rebuild; it runs on the main thread, where currentPosition is written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        proPosition = currentPosition;
    }

    @Override
    protected void onScreenVisibleChange(boolean visible) {
        super.onScreenVisibleChange(visible);
        LogUtil.e("ffffffffff", "onResume" + visible);
        // Every time the screen becomes visible the tabs are rebuilt from the cached JSON; an
        // empty cache or empty data list leaves the current tabs as they are.
        if (visible) {
            String questionstr = SharedPreferencesUtils.getProperty(getActivity(), "questionData");
            if (!TextUtils.isEmpty(questionstr)) {
                QuestionBean questionBean = JsonUtil.parseJsonToBean(questionstr, QuestionBean.class);
                if (questionBean.getData() != null && questionBean.getData().size() > 0) {
                    setQuestionData(questionBean.getData());
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存返回的disposable
     */
    @Override
    public void returnDisposable(CompositeDisposable disposable) {

        // The presenter's CompositeDisposable replaces whatever the inherited disposables field
        // held.
        disposables = disposable;
    }

}
