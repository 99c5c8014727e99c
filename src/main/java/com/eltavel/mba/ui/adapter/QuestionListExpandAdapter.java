/*
 * Feeds a two-level expandable list of question types: each group is a LevelTypeListBean and its
 * children come from its getThreeLevelList. Group and child rows both show the type name, an
 * accuracy label, a done/total count and a percent progress bar. Only group rows get click
 * handlers. A tap posts the string event loginIng on EventBus when no user is set, and otherwise
 * opens a practice screen chosen by subjectType. addMoreData replaces the whole data set, and
 * setTestType changes the value sent with later taps.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionListExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and to start the practice activities.
     */
    private Context context;
    /**
     * Group data; it is replaced wholesale by addMoreData and indexed directly by group position
     * in both views and in the click listener.
     */
    private List<LevelTypeListBean> mList = new ArrayList<>();
    /**
     * String code that chooses the target activity on tap; "1" through "4" each map to one screen.
     */
    private String subjectType;
    /**
     * Sent as the testQuestionType extra; it is 0 until setTestType is called.
     */
    private int testType = 0;

    public QuestionListExpandAdapter(Context context, String subjectType) {
        this.context = context;
        this.subjectType = subjectType;
    }

    /**
     * Clears the current groups and copies in the new list, so each call replaces the previous
     * groups rather than appending to them, then redraws. The caller's list object is not kept.
     */
    public void addMoreData(List<LevelTypeListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports zero children, so no child rows are built for
        // it.
        return mList.get(groupPosition).getThreeLevelList() == null ? 0 : mList.get(groupPosition).getThreeLevelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so with hasStableIds true an id is tied to a position,
        // not to a bean.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the tag, and a recycled row
        // reuses that ViewHolder. Group and child rows share the ViewHolder class, but each fills
        // only its own fields.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_exam, null);

            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_rate = convertView.findViewById(R.id.tv_rate);
            viewHolder.tv_current_all = convertView.findViewById(R.id.tv_current_all);
            viewHolder.pb_progress = convertView.findViewById(R.id.pb_progress);
            viewHolder.iv_group_expand = convertView.findViewById(R.id.iv_group_expand);
            viewHolder.iv_group_write = convertView.findViewById(R.id.iv_group_write);
            viewHolder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The arrow icon is set from the expanded state on every bind, because a recycled view may
        // still show the other state.
        if (!isExpanded) {
            viewHolder.iv_group_expand.setImageResource(R.mipmap.icon_earmarked_close);
        } else {
            viewHolder.iv_group_expand.setImageResource(R.mipmap.icon_earmarked_open);
        }

        LevelTypeListBean levelTypeListBean = mList.get(groupPosition);
        viewHolder.tv_time.setText(levelTypeListBean.getTypeName());
        // The rate string is shown as given after the 正确率： label, with no formatting.
        viewHolder.tv_rate.setText("正确率：" + levelTypeListBean.getRightPer());
        viewHolder.tv_current_all.setText(levelTypeListBean.getQuestionNum() + "/" + levelTypeListBean.getAllQuestionNum());
        // Progress is an integer percentage of done over total, e.g. "7" of "30" gives 700 / 30 =
        // 23. An empty done count, or an empty or zero total, shows 0. Otherwise both strings must
        // parse as integers.
        if (TextUtils.isEmpty(levelTypeListBean.getQuestionNum()) || TextUtils.isEmpty(levelTypeListBean.getAllQuestionNum())
                || Integer.parseInt(levelTypeListBean.getAllQuestionNum()) == 0) {
            viewHolder.pb_progress.setProgress(0);
        } else {
            viewHolder.pb_progress.setProgress(Integer.parseInt(levelTypeListBean.getQuestionNum()) * 100 / Integer.parseInt(levelTypeListBean.getAllQuestionNum()));
        }

        viewHolder.iv_group_write.setTag(groupPosition);
        viewHolder.ll_bottom.setTag(groupPosition);
        // The write icon and the bottom bar both open the practice screen for this group, and -1
        // as the child position marks a group tap. New listeners are created on each bind, so a
        // recycled view always points at its current group.
        viewHolder.iv_group_write.setOnClickListener(new WriteListener(groupPosition, -1));
        viewHolder.ll_bottom.setOnClickListener(new WriteListener(groupPosition, -1));


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_trainexam, null);

            viewHolder.tv_child_time = convertView.findViewById(R.id.tv_child_time);
            viewHolder.tv_child_rate = convertView.findViewById(R.id.tv_child_rate);
            viewHolder.tv_child_current_all = convertView.findViewById(R.id.tv_child_current_all);
            viewHolder.pb_child_progress = convertView.findViewById(R.id.pb_child_progress);
            viewHolder.iv_child_write = convertView.findViewById(R.id.iv_child_write);
            viewHolder.ll_top_child = convertView.findViewById(R.id.ll_top_child);
            viewHolder.ll_bottom_child = convertView.findViewById(R.id.ll_bottom_child);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This lookup relies on childPosition being below getChildrenCount, which is zero when the
        // child list is null.
        LevelTypeListBean.ThreeLevelListBean listBean = mList.get(groupPosition).getThreeLevelList().get(childPosition);
        viewHolder.tv_child_time.setText(listBean.getTypeName());
        viewHolder.tv_child_rate.setText("正确率：" + listBean.getRightPer());
        viewHolder.tv_child_current_all.setText(listBean.getQuestionNum() + "/" + listBean.getAllQuestionNum());

        // Same progress rule as the group row: "0" of "12" gives 0, and "12" of "12" gives 100.
        if (TextUtils.isEmpty(listBean.getQuestionNum()) || TextUtils.isEmpty(listBean.getAllQuestionNum())
                || Integer.parseInt(listBean.getAllQuestionNum()) == 0) {
            viewHolder.pb_child_progress.setProgress(0);
        } else {
            viewHolder.pb_child_progress.setProgress(Integer.parseInt(listBean.getQuestionNum()) * 100 / Integer.parseInt(listBean.getAllQuestionNum()));
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list's own child click callback can fire for them.
        return true;
    }

    /**
     * The value is read only when a tap is handled, so a change applies to later taps, including
     * taps on rows already shown.
     */
    public void setTestType(int testType) {
        this.testType = testType;
    }

    /**
     * Caches the views of one row; a group row fills the group fields and a child row fills the
     * child fields, leaving the others null.
     */
    static class ViewHolder {
        TextView tv_time, tv_rate, tv_current_all, tv_child_time, tv_child_rate, tv_child_current_all;
        ProgressBar pb_progress, pb_child_progress;

        ImageView iv_group_expand;

        LinearLayout ll_top_child, ll_bottom_child, ll_bottom;
        ImageView iv_group_write, iv_child_write;
    }

    /**
     * Captures a group and a child position when the row is bound, then resolves them against
     * mList when tapped, so the target is whatever bean sits at that position at tap time.
     */
    private class WriteListener implements View.OnClickListener {
        int groupPosition;
        int childPosition;

        public WriteListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }


        @Override
        public void onClick(View view) {
            // TextUtils.isEmpty treats both null and "" as empty; in that case the tap becomes a
            // loginIng event for a subscriber instead of opening a screen.
            if (TextUtils.isEmpty(AppApplication.user)) {
                EventBus.getDefault().post("loginIng");
            } else {
                String questionTypeId;
                String typeName;
                // For a group tap, the id and the name both come from the group. For a child, the
                // id comes from the child but the name still comes from its group, and that name
                // drives the English branch below.
                if (childPosition == -1) {
                    questionTypeId = mList.get(groupPosition).getQuestionTypeId();
                    typeName = mList.get(groupPosition).getTypeName();
                } else {
                    questionTypeId = mList.get(groupPosition).getThreeLevelList().get(childPosition).getQuestionTypeId();
                    typeName = mList.get(groupPosition).getTypeName();
                }
                Intent intent = null;
                // Each subject code picks an activity, and every branch adds the same three
                // extras: questionTypeId, testQuestionType from testType, and isShowAgain fixed at
                // 1.
                if (subjectType.equals("1")) {//数学
                    intent = new Intent(context, LearnMathActivity.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                    intent.putExtra("testQuestionType", testType);
                    intent.putExtra("isShowAgain", 1);
                } else if (subjectType.equals("2")) {//逻辑
                    intent = new Intent(context, LearnLogicActivity.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                    intent.putExtra("testQuestionType", testType);
                    intent.putExtra("isShowAgain", 1);
                } else if (subjectType.equals("3")) {//英语
                    // English splits on the group's type name: exactly 完型填空 opens the fill-in
                    // screen, and any other name opens the reading screen.
                    if (typeName.equals("完型填空")) {
                        intent = new Intent(context, LearnEnglishFillBankActivtiy.class);
                        intent.putExtra("questionTypeId", questionTypeId);
                        intent.putExtra("testQuestionType", testType);
                        intent.putExtra("isShowAgain", 1);
                    } else {
                        intent = new Intent(context, LearnEnglishReadActivtiy.class);
                        intent.putExtra("questionTypeId", questionTypeId);
                        intent.putExtra("testQuestionType", testType);
                        intent.putExtra("isShowAgain", 1);
                    }
                } else if (subjectType.equals("4")) {//写作
                    intent = new Intent(context, LearnWriteActivityNew.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                    intent.putExtra("testQuestionType", testType);
                    intent.putExtra("isShowAgain", 1);
                }
                context.startActivity(intent);
            }
        }
    }


}
