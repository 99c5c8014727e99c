/*
 * Runs a search screen with three lists: hot terms passed in the Intent, a history of up to three
 * recent terms, and the result list. The history is read from SharedPreferences in initView and
 * written back only when the user taps tvExit. Typing and pressing Enter, tapping ivSearch, or
 * tapping a hot or history entry all call SearchPresenter.search. The presenter reports back
 * through the SearchView callbacks, and a non-empty result list replaces the search panels with
 * the result list.
 */
package com.eltavel.mba.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.SearchResultBean;
import com.eltavel.mba.rcymanager.FlowLayoutManager;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.rcymanager.SpaceItemDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.HotSearchAdapter;
import com.eltavel.mba.ui.adapter.IntentionalCollegeAdapter;
import com.eltavel.mba.ui.adapter.SearchCourseItemAdapter;
import com.eltavel.mba.ui.presenter.SearchPresenter;
import com.eltavel.mba.ui.view.SearchView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {
    /**
     * Search history, newest first; both typed-search paths trim it to keep at most three entries,
     * and a term already present is added again rather than moved.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Replaced wholesale in getIntentDate, so this initial empty list is only used if that method
     * is not called.
     */
    private ArrayList<HomeCourseListBean.DataBean.SearchHotBean> mHotList = new ArrayList<>();
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.ll_last)
    LinearLayout ll_last;
    @BindView(R.id.ll_sarch)
    LinearLayout ll_sarch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_last)
    RecyclerView recyclerView_last;
    @BindView(R.id.recyclerView_result)
    RecyclerView recyclerView_result;
    private HotSearchAdapter hotSearchAdapter;
    private IntentionalCollegeAdapter intentionalCollegeAdapter;
    /**
     * Reassigned to the list handed to setData, not filled in place.
     */
    private ArrayList<SearchResultBean.DataBean> mResultList = new ArrayList<>();
    private SearchCourseItemAdapter searchCourseItemAdapter;
    private SearchPresenter searchPresenter;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getParcelableArrayListExtra returns null when the extra is absent, so mHotList can be
        // null from here on; the hot-item click handler checks for that.
        mHotList = this.getIntent().getParcelableArrayListExtra("hotSearchList");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Hot terms are shown two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        hotSearchAdapter = new HotSearchAdapter(mHotList);
        recyclerView.setAdapter(hotSearchAdapter);

        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_result.setLayoutManager(linearLayoutManager);
        searchCourseItemAdapter = new SearchCourseItemAdapter(mResultList);
        recyclerView_result.setAdapter(searchCourseItemAdapter);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // The 5 dp item spacing is converted to pixels for the current screen density before it is
        // given to the decoration.
        recyclerView_last.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(context, 5)));
        recyclerView_last.setLayoutManager(flowLayoutManager);
        // The three history slots are stored under separate preference keys and are filled again
        // from mList on exit.
        String collegeFirst = SharedPreferencesUtils.getProperty(context, "firstHotSearch");
        String collegeSecond = SharedPreferencesUtils.getProperty(context, "secondHotSearch");
        String collegeThreed = SharedPreferencesUtils.getProperty(context, "threeHotSearch");
        // A slot is read only if every earlier slot is non-empty; for example, an empty first key
        // with a set second key gives an empty history.
        if (!TextUtils.isEmpty(collegeFirst)) {
            mList.add(collegeFirst);
            if (!TextUtils.isEmpty(collegeSecond)) {
                mList.add(collegeSecond);
                if (!TextUtils.isEmpty(collegeThreed)) {
                    mList.add(collegeThreed);
                }
            }
        }
        // Hides the whole history block when nothing was restored.
        if (mList.size() > 0) {
            ll_last.setVisibility(View.VISIBLE);
        } else {
            ll_last.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Created in initData, after initView, so the adapters it feeds through setData already
        // exist.
        searchPresenter = new SearchPresenter(this);
        // Created here rather than in initView because mList is only complete once initView has
        // read the saved history.
        intentionalCollegeAdapter = new IntentionalCollegeAdapter(mList);
        recyclerView_last.setAdapter(intentionalCollegeAdapter);
        intentionalCollegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reruns a history term without reordering or adding to the history.
                String name = mList.get(position);
                searchPresenter.search(name);
                edtName.setText(name);
                edtName.setSelection(name.length());
            }
        });
        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a missing Intent extra or an empty hot list before indexing into
                // it.
                if (mHotList != null && mHotList.size() > 0) {
                    String name = mHotList.get(position).getHotName();
                    searchPresenter.search(name);
                    edtName.setText(name);
                    edtName.setSelection(name.length());
                }
            }
        });

        edtName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so one Enter press triggers one search instead of two.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == event.ACTION_UP) {
                    String name = edtName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(context, "清输入内容后再搜索！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dropping the oldest entry before inserting keeps the list at three; for
                        // example, [a, b, c] plus d gives [a, b] then [d, a, b].
                        if (mList.size() == 3) {
                            mList.remove(2);
                        }
                        mList.add(0, name);
                        ll_last.setVisibility(View.VISIBLE);
                        intentionalCollegeAdapter.setNewData(mList);
                        intentionalCollegeAdapter.notifyDataSetChanged();
                        searchPresenter.search(name);
                    }
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });
    }


    /**
     * Handles the exit, search and delete-history taps; the search branch repeats the Enter-key
     * logic, so a change to the history rule must be made in both places.
     */
    @OnClick({R.id.tvExit, R.id.ivSearch, R.id.tvDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExit:
                // Writes only as many keys as there are entries; after tvDel the unused keys
                // already hold empty strings.
                if (mList.size() == 1) {
                    SharedPreferencesUtils.setProperty(context, "firstHotSearch", mList.get(0));
                } else if (mList.size() == 2) {
                    SharedPreferencesUtils.setProperty(context, "firstHotSearch", mList.get(0));
                    SharedPreferencesUtils.setProperty(context, "secondHotSearch", mList.get(1));
                } else if (mList.size() >= 3) {
                    SharedPreferencesUtils.setProperty(context, "firstHotSearch", mList.get(0));
                    SharedPreferencesUtils.setProperty(context, "secondHotSearch", mList.get(1));
                    SharedPreferencesUtils.setProperty(context, "threeHotSearch", mList.get(2));
                }
                // The history is saved only on this path, so leaving the screen any other way
                // discards searches made here.
                finish();
                break;
            case R.id.ivSearch:
                String name = edtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "清输入内容后再搜索！", Toast.LENGTH_SHORT).show();
                } else {
                    if (mList.size() == 3) {
                        mList.remove(2);
                    }
                    mList.add(0, name);
                    ll_last.setVisibility(View.VISIBLE);
                    intentionalCollegeAdapter.setNewData(mList);
                    intentionalCollegeAdapter.notifyDataSetChanged();
                    searchPresenter.search(name);
                }
                break;
            case R.id.tvDel:
                // Clears the history in memory and empties all three stored keys.
                mList.clear();
                SharedPreferencesUtils.setProperty(context, "firstHotSearch", "");
                SharedPreferencesUtils.setProperty(context, "secondHotSearch", "");
                SharedPreferencesUtils.setProperty(context, "threeHotSearch", "");
                ll_last.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {
        // Shows any message the presenter sends.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(List<SearchResultBean.DataBean> ealMessageBeans) {
        // A null or empty result leaves the current panels and results on screen unchanged.
        if (ealMessageBeans != null && ealMessageBeans.size() > 0) {
            recyclerView_result.setVisibility(View.VISIBLE);
            ll_sarch.setVisibility(View.GONE);
            // The cast requires the presenter to pass an ArrayList.
            mResultList = (ArrayList<SearchResultBean.DataBean>) ealMessageBeans;
            searchCourseItemAdapter.setNewData(mResultList);
            searchCourseItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // Keeps the helper so hideProgress can close this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's subscriptions in the disposables field inherited from
        // BaseActivity.
        disposables.add(disposable);
    }
}
