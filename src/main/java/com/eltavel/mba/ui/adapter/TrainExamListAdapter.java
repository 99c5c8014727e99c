/*
 * Drives a two-level expandable list of question categories for one subject. Each group row and
 * each child row shows a name, a correct-rate label, an answered/total count and a progress bar.
 * Data arrives through addMoreData, which replaces the whole list and redraws it. Group and child
 * rows share one ViewHolder class. Their tappable views get a WriteListener carrying the row's
 * group and child positions, with -1 as the child position for a group. On a click, the listener
 * picks a practice activity from the subject type given at construction and the group's name, then
 * starts it with the question-type id.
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

import com.eltavel.mba.R;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;

import java.util.ArrayList;
import java.util.List;

public class TrainExamListAdapter extends BaseExpandableListAdapter {
    /**
     * Starts out empty, so the list shows zero groups before addMoreData is first called.
     */
    private List<TrainExamBean.DataBean> mList = new ArrayList<>();
    private Context context;
    /**
     * Compared with "1" to "4" in WriteListener to choose which activity a tap opens.
     */
    private String subjectType;

    public TrainExamListAdapter(Context context, String subjectType) {
        this.context = context;
        this.subjectType = subjectType;
    }

    /**
     * Replaces rather than appends: the old groups are cleared before the new ones are added, and
     * then the expandable list is told to redraw. The null branch first creates a fresh list.
     */
    public void addMoreData(List<TrainExamBean.DataBean> list) {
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
        // A group whose third-level list is null reports zero children, so it expands to nothing.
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
        // Group ids are simply the group positions, and child ids are the child positions, which
        // are unique only within one group.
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
        ViewHolder holder;
        // Holder pattern: a new view is inflated and its widgets looked up once, then stored as
        // the tag so a recycled convertView reuses them. Only the group fields of the shared
        // ViewHolder are filled here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_exam, null);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_rate = convertView.findViewById(R.id.tv_rate);
            holder.tv_current_all = convertView.findViewById(R.id.tv_current_all);
            holder.pb_progress = convertView.findViewById(R.id.pb_progress);
            holder.iv_group_expand = convertView.findViewById(R.id.iv_group_expand);
            holder.iv_group_write = convertView.findViewById(R.id.iv_group_write);
            holder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set on every bind, because a recycled view may come from a row in the
        // opposite expanded state.
        if (isExpanded) {
            holder.iv_group_expand.setImageResource(R.mipmap.icon_earmarked_open);
        } else {
            holder.iv_group_expand.setImageResource(R.mipmap.icon_earmarked_close);
        }
        TrainExamBean.DataBean trainExamBean = mList.get(groupPosition);
        holder.tv_time.setText(trainExamBean.getTypeName());
        holder.tv_rate.setText("正确率：" + trainExamBean.getRightPer());
        // Shows answered over total, for example "3/12", using the raw strings from the bean.
        holder.tv_current_all.setText(trainExamBean.getQuestionNum() + "/" + trainExamBean.getAllQuestionNum());
        // Example: 3 of 12 answered gives 3 * 100 / 12 = 25. Multiplying first keeps integer
        // division from yielding 0 (3 / 12 = 0). An empty count or a zero total shows 0.
        if (TextUtils.isEmpty(trainExamBean.getQuestionNum()) || Integer.parseInt(trainExamBean.getAllQuestionNum()) == 0){
            holder.pb_progress.setProgress(0);
        }else{
            holder.pb_progress.setProgress(Integer.parseInt(trainExamBean.getQuestionNum()) * 100 / Integer.parseInt(trainExamBean.getAllQuestionNum()));
        }

        holder.iv_group_write.setTag(Integer.valueOf(groupPosition));
        holder.ll_bottom.setTag(Integer.valueOf(groupPosition));
        // A child position of -1 tells WriteListener to use the group's own question-type id.
        holder.iv_group_write.setOnClickListener(new WriteListener(groupPosition, -1));
        holder.ll_bottom.setOnClickListener(new WriteListener(groupPosition, -1));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Same holder pattern as the group view, but it inflates the child layout and fills
            // only the child fields of the shared ViewHolder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_trainexam, null);
            holder.tv_child_time = convertView.findViewById(R.id.tv_child_time);
            holder.tv_child_rate = convertView.findViewById(R.id.tv_child_rate);
            holder.tv_child_current_all = convertView.findViewById(R.id.tv_child_current_all);
            holder.pb_child_progress = convertView.findViewById(R.id.pb_child_progress);
            holder.iv_child_write = convertView.findViewById(R.id.iv_child_write);
            holder.ll_top_child = convertView.findViewById(R.id.ll_top_child);
            holder.ll_bottom_child = convertView.findViewById(R.id.ll_bottom_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The child bean is taken straight from the group's third-level list at childPosition.
        TrainExamBean.DataBean.ThreeLevelListBean threeLevelListBean = mList.get(groupPosition).getThreeLevelList().get(childPosition);
        holder.tv_child_time.setText(threeLevelListBean.getTypeName());
        holder.tv_child_rate.setText("正确率：" + threeLevelListBean.getRightPer());
        holder.tv_child_current_all.setText(threeLevelListBean.getQuestionNum() + "/" + threeLevelListBean.getAllQuestionNum());
        // Same progress rule as the group row: an empty count or a zero total shows 0, otherwise
        // count * 100 / total.
        if (TextUtils.isEmpty(threeLevelListBean.getQuestionNum()) || Integer.parseInt(threeLevelListBean.getAllQuestionNum()) == 0){
            holder.pb_child_progress.setProgress(0);
        }else{
            holder.pb_child_progress.setProgress(Integer.parseInt(threeLevelListBean.getQuestionNum()) * 100 / Integer.parseInt(threeLevelListBean.getAllQuestionNum()));
        }


        holder.iv_child_write.setTag(Integer.valueOf(childPosition));
        holder.ll_top_child.setTag(Integer.valueOf(childPosition));
        holder.ll_bottom_child.setTag(Integer.valueOf(childPosition));
        // All three child views open the same practice screen for this child's question type.
        holder.iv_child_write.setOnClickListener(new WriteListener(groupPosition, childPosition));
        holder.ll_top_child.setOnClickListener(new WriteListener(groupPosition, childPosition));
        holder.ll_bottom_child.setOnClickListener(new WriteListener(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder class serves both kinds of row. A group holder leaves the child fields null, and
     * a child holder leaves the group fields null.
     */
    static class ViewHolder {
        TextView tv_time, tv_rate, tv_current_all,
                tv_child_time, tv_child_rate, tv_child_current_all;
        ProgressBar pb_progress, pb_child_progress;
        ImageView iv_group_expand, iv_group_write, iv_child_write;
        LinearLayout ll_bottom, ll_top_child, ll_bottom_child;


    }

    /**
     * Captures the positions at bind time and reads mList only on click, so it uses whatever list
     * is current when the view is tapped.
     */
    private class WriteListener implements View.OnClickListener {
        int groupPosition;
        int childPosition;

        public WriteListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            String id;
            String typeName;
            // In both branches typeName comes from the group, so which English screen a child
            // opens follows its group's name.
            if (childPosition == -1) {
                id = mList.get(groupPosition).getQuestionTypeId();
                typeName = mList.get(groupPosition).getTypeName();
            } else {
                id = mList.get(groupPosition).getThreeLevelList().get(childPosition).getQuestionTypeId();
                typeName = mList.get(groupPosition).getTypeName();
            }

            Intent intent = null;
            // Mapping: "1" opens the math screen, "2" the logic screen, "3" an English screen and
            // "4" the writing screen. Each is given the question-type id and isShowAgain set to 1.
            if (subjectType.equals("1")) {

                //数学答题页面
                intent = new Intent(context, LearnMathActivity.class);
                intent.putExtra("questionTypeId", id);
                intent.putExtra("isShowAgain", 1);
            } else if (subjectType.equals("2")) {

                //逻辑答题页面
                intent = new Intent(context, LearnLogicActivity.class);
                intent.putExtra("questionTypeId", id);
                intent.putExtra("isShowAgain", 1);
            } else if (subjectType.equals("3")) {
                // Within English, only a group named "完型填空" opens the fill-blank screen; every
                // other name opens the reading screen.
                if (typeName.equals("完型填空")) {
                    intent = new Intent(context, LearnEnglishFillBankActivtiy.class);
                    intent.putExtra("questionTypeId", id);
                    intent.putExtra("isShowAgain", 1);
                } else {
                    intent = new Intent(context, LearnEnglishReadActivtiy.class);
                    intent.putExtra("questionTypeId", id);
                    intent.putExtra("isShowAgain", 1);
                }
            } else if (subjectType.equals("4")) {
                intent = new Intent(context, LearnWriteActivityNew.class);
                intent.putExtra("questionTypeId", id);
                intent.putExtra("isShowAgain", 1);
            }
            context.startActivity(intent);
        }
    }
}
