/*
 * Shows a joint-purchase offer for a course: one headline course in a header, plus a list of extra
 * courses the user can tick, with a running price from the server. initData asks the presenter for
 * the bundle. onCourseUnionData fills the header from the first package entry and the list from
 * the second. Each tick or select-all toggle rebuilds a comma-joined id string that starts with
 * courseId and asks the presenter for a new price, which onCoursePackagePriData shows. Ordering
 * passes the headline and ticked courses to ComfirmOrderActivtiy, and an OK result from it is
 * forwarded to this screen's caller.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CoursePackagePriBean;
import com.eltavel.mba.model.CourseUnionBean;
import com.eltavel.mba.model.OrdenBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.JointOfferListAdapter;
import com.eltavel.mba.ui.dialog.PicDialogFragmentThree;
import com.eltavel.mba.ui.presenter.JointOfferPresenter;
import com.eltavel.mba.ui.view.JointOfferView;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 联报优惠
 */

public class JointOfferActivity extends BaseActivity implements JointOfferView {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.tvPackageCount)
    TextView tvPackageCount;
    private JointOfferListAdapter jointOfferListAdapter;
    private JointOfferPresenter jointOfferPresenter;
    /**
     * Set from the launching intent; it is both the id the bundle is fetched for and the first id
     * in every price request.
     */
    private String courseId;
    private LinearLayout headView;
    private ImageView iv_book_cover;
    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_time;
    private TextView tvTitle;
    /**
     * The headline course, taken from the first package entry; it stays null if that entry has no
     * courses, and tv_order then does nothing.
     */
    private CourseUnionBean.CourseListBean courseOneListBean;
    /**
     * Replaced by the server list in onCourseUnionData; the adapter is given the same list, so a
     * tap position and this list's index refer to the same course.
     */
    private List<CourseUnionBean.CourseListBean> courseList = new ArrayList<>();
    private String packageId;
    /**
     * Rebuilt from scratch on every order tap and passed whole to the order screen.
     */
    ArrayList<OrdenBean> ordenBeans=new ArrayList<>();
    /**
     * Tracks what the select-all icon shows; a single-item tap recomputes it, and a select-all tap
     * flips it.
     */
    private boolean isAllSelect = false;
    /**
     * Comma-joined ids sent for pricing, always beginning with courseId, for example "7,3,5" when
     * courses 3 and 5 are ticked.
     */
    private String selectCourseId = "";
    private String packageContent;
    private int selectItemCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joint_offer;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    public void initView() {
        mainTopTitle.setText("联报优惠");
        // ORing the strike-through flag into the existing paint flags keeps the other flags, so
        // the original price is drawn crossed out.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The header is inflated without a parent and attached through the adapter, so it scrolls
        // with the list; its views are looked up here once and filled in later.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_joint_offer, null);
        TextView tvDialog = headView.findViewById(R.id.tvDialog);
        tvTitle = headView.findViewById(R.id.tvTitle);
        iv_book_cover = headView.findViewById(R.id.iv_book_cover);
        tv_title = headView.findViewById(R.id.tv_title);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_money = headView.findViewById(R.id.tv_money);
        tvDialog.setOnClickListener(view -> {
            PicDialogFragmentThree.newInstance(null)
                    .setCanCancel(true)
                    .show(this);
        });
        jointOfferListAdapter = new JointOfferListAdapter(courseList);
        recyclerView.setAdapter(jointOfferListAdapter);
        jointOfferListAdapter.addHeaderView(headView);
        jointOfferListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the id string and the count restart from scratch on each tap, so earlier
                // taps cannot leave duplicate ids.
                selectCourseId = courseId;
                selectItemCount = 0;
                CourseUnionBean.CourseListBean uctBean = courseList.get(position);
                // isSelect holds "1" for ticked; any other value, null included, counts as
                // unticked and becomes "1".
                if("1".equals(uctBean.getIsSelect())){
                    uctBean.setIsSelect("0");
                } else {
                    uctBean.setIsSelect("1");
                }
                adapter.notifyDataSetChanged();
                for (CourseUnionBean.CourseListBean bean : courseList) {
                    if("1".equals(bean.getIsSelect())){
                        selectItemCount = selectItemCount + 1;
                        selectCourseId = selectCourseId + "," + bean.getCourseId();
                    }
                }
                // All-selected only when every list item is ticked; with 3 items and 2 ticked the
                // count is 2, so the icon shows not-all.
                if(selectItemCount == courseList.size()){
                    iv_select.setImageResource(R.mipmap.icon_course_point_select);
                    isAllSelect = true;
                } else {
                    iv_select.setImageResource(R.mipmap.icon_course_nomal);
                    isAllSelect = false;
                }
                LogUtil.e("sssssssss",selectCourseId+"//"+selectItemCount);
               // Each tap triggers a fresh price request, and the answer arrives in
               // onCoursePackagePriData.
               jointOfferPresenter.getPackagePri(packageId,selectCourseId);
            }
        });
    }

    @Override
    public void initData() {
        jointOfferPresenter = new JointOfferPresenter(this);
        jointOfferPresenter.getCourseUnion(courseId);
    }

    @Override
    public void onCourseUnionData(CourseUnionBean.DataBean dataBean) {
        // Needs packageInfo to carry at least two package entries: index 0 for the headline course
        // and index 1 for the tickable list.
        packageContent = dataBean.getPackageInfo().getPackageContent();
        LogUtil.e("sssssssss",packageContent);
        packageId = dataBean.getPackageInfo().getId();
        tvPackageCount.setText(packageContent);
        CourseUnionBean.PackageListBean packageListBeen = dataBean.getPackageInfo().getPackageList().get(0);
        List<CourseUnionBean.CourseListBean> courseListOne = packageListBeen.getCourseList();
        // The header is filled only when the first entry has a course; the old and new price
        // labels start from that course's own prices.
        if(courseListOne != null && courseListOne.size() > 0){
            courseOneListBean = courseListOne.get(0);
            Glide.with((Context) context).load(courseOneListBean.getCourseCover()).into(iv_book_cover);
            tvTitle.setText(dataBean.getPackageInfo().getPackageList().get(0).getTitle());
            tv_title.setText(courseOneListBean.getCourseTitle());
            tv_time.setText("总时长："+courseOneListBean.getTotalTime());
            tv_money.setText("¥"+courseOneListBean.getCoursePriShow());
            tv_old_price.setText(courseOneListBean.getCoursePrice());
            tv_new_price.setText(courseOneListBean.getCoursePriShow());
        }
        CourseUnionBean.PackageListBean packageList1Bean = dataBean.getPackageInfo().getPackageList().get(1);
        courseList = packageList1Bean.getCourseList();
        // setNewData hands over the new list; courseList now points to it, so later taps and
        // toggles act on the displayed items.
        jointOfferListAdapter.setNewData(courseList);
    }

    @Override
    public void onCoursePackagePriData(CoursePackagePriBean.DataBean dataBean) {
        // The old and new price labels are overwritten with the totals for the current selection.
        tv_old_price.setText(dataBean.getTotalPri());
        tv_new_price.setText(dataBean.getTruePri());
        LogUtil.e("sssssssss",packageContent+"//"+dataBean.getReducePri());
        // A reduction of "0" means no discount applies yet, so the offer text is shown instead,
        // with a fixed description as fallback when the server gave none; otherwise a value such
        // as "200" is shown as the amount already taken off.
        if("0".equals(dataBean.getReducePri())){
            if(!TextUtils.isEmpty(packageContent)){
                tvPackageCount.setText(packageContent);
            } else {
                tvPackageCount.setText("两门联报减200元，三门联报减300元，三门以上联报减500元");
            }
        } else {
            tvPackageCount.setText("已减"+dataBean.getReducePri()+"元");
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        this.disposables.add(disposables);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @OnClick({R.id.main_top_left, R.id.tv_select, R.id.tv_order,R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.iv_select:
            case R.id.tv_select:
                // Restarts the id string so that the loop below appends only the courses ticked
                // after this toggle.
                selectCourseId = courseId;
                // Every item is set to the opposite of the current all-selected state, and the
                // flag is then flipped to match.
                if(isAllSelect){
                    iv_select.setImageResource(R.mipmap.icon_course_nomal);
                    for(CourseUnionBean.CourseListBean bean:courseList){
                        bean.setIsSelect("0");
                    }
                } else {
                    iv_select.setImageResource(R.mipmap.icon_course_point_select);
                    for(CourseUnionBean.CourseListBean bean:courseList){
                        bean.setIsSelect("1");
                    }
                }
                isAllSelect = !isAllSelect;
                jointOfferListAdapter.notifyDataSetChanged();
                // After select-all, the string holds courseId followed by every id; after
                // deselect-all, it holds only courseId.
                for (CourseUnionBean.CourseListBean bean:courseList){
                    if("1".equals(bean.getIsSelect())){
                        selectCourseId = selectCourseId + "," +bean.getCourseId();
                    }
                }
                LogUtil.e("sssssssss111",selectCourseId);
                jointOfferPresenter.getPackagePri(packageId,selectCourseId);
                break;
            case R.id.tv_order:
                // Cleared before the null check, so a tap with no headline course leaves no stale
                // entries.
                ordenBeans.clear();
                if(courseOneListBean == null){
                    break;
                }
                // The headline course is always the first order entry, and ticked list courses
                // follow in list order; a headline plus 2 ticked courses makes 3 entries.
                OrdenBean oneOrdenBean=new OrdenBean();
                oneOrdenBean.setCollagePrice(courseOneListBean.getCollagePrice());
                oneOrdenBean.setCourseCover(courseOneListBean.getCourseCover());
                oneOrdenBean.setCourseId(courseOneListBean.getCourseId());
                oneOrdenBean.setCoursePriShow(courseOneListBean.getCoursePriShow());
                oneOrdenBean.setCourseTitle(courseOneListBean.getCourseTitle());
                oneOrdenBean.setIsSelect(courseOneListBean.getIsSelect());
                oneOrdenBean.setTotalTime(courseOneListBean.getTotalTime());
                oneOrdenBean.setCoursePrice(courseOneListBean.getCoursePrice());
                ordenBeans.add(oneOrdenBean);
                for(CourseUnionBean.CourseListBean bean:courseList){
                    OrdenBean ordenBean=new OrdenBean();
                    if("1".equals(bean.getIsSelect())){
                        ordenBean.setCollagePrice(bean.getCollagePrice());
                        ordenBean.setCourseCover(bean.getCourseCover());
                        ordenBean.setCourseId(bean.getCourseId());
                        ordenBean.setCoursePriShow(bean.getCoursePriShow());
                        ordenBean.setCourseTitle(bean.getCourseTitle());
                        ordenBean.setIsSelect(bean.getIsSelect());
                        ordenBean.setTotalTime(bean.getTotalTime());
                        ordenBean.setCoursePrice(bean.getCoursePrice());
                        ordenBeans.add(ordenBean);
                    }
                }
                // Request code 100 ties the result back to onActivityResult; the price sent is the
                // text currently shown as the new price.
                startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("ordenBeans", ordenBeans)
                                .putExtra("orderType",5)
                                .putExtra("courseId", courseId)
                                .putExtra("packageId",packageId)
                                .putExtra("coursePrice", tv_new_price.getText())
                        ,100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("xxxxxxxxxx",requestCode+"//"+resultCode+"//");
        // Only an OK result for request 100 is handled: its orderSign and courseTitles are copied
        // onto this screen's own result before it finishes, so the caller receives them.
        if(requestCode == 100 && resultCode == RESULT_OK){
            Intent intent=new Intent();
            intent.putExtra("orderSign",data.getStringExtra("orderSign"));
            intent.putExtra("courseTitles",data.getStringExtra("courseTitles"));
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
