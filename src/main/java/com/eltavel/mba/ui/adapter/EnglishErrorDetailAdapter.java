/*
 * Drives an ExpandableListView with error-detail entries, where each
 * EnglishErrorDetailBean.DataBean is a group labelled by its type name and each element of its
 * type list is a child labelled by that element's type name. addMoreData appends further entries
 * and notifies the view, so the list only ever grows. Rows are inflated once and reused through a
 * ViewHolder stored as the view tag. Group rows change their marker and decoration views with the
 * expansion state, and child rows mark the last child of their group with a bottom view in place
 * of the divider.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;

import java.util.ArrayList;
import java.util.List;

public class EnglishErrorDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<EnglishErrorDetailBean.DataBean> mList = new ArrayList<>();
    /**
     * Adds the new entries after the current ones instead of replacing them, so the same data
     * passed twice appears twice. The null branch builds a fresh list before adding.
     */
    public void addMoreData(List<EnglishErrorDetailBean.DataBean> data) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(data);
            notifyDataSetChanged();
        } else {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public EnglishErrorDetailAdapter(Context context) {
        this.context = context;
        selected = new SparseBooleanArray();
    }

    SparseBooleanArray selected;
    int old = -1;
    int parentPosition = -1;


    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose type list is null reports zero children and so expands to nothing.
        // groupPosition must lie below getGroupCount.
        return mList.get(groupPosition).getTypeList()==null?0:mList.get(groupPosition).getTypeList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Positions double as ids. With hasStableIds true, an id stays tied to its entry only while
     * entries are appended at the end and never reordered.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Looking the views up once and storing them in the tag lets a reused row skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_english_error, null);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_group_expand = (TextView) convertView.findViewById(R.id.tv_group_expand);
            viewHolder.view_group = convertView.findViewById(R.id.view_group);
            viewHolder.view_group_bottom = convertView.findViewById(R.id.view_group_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When expanded, the top decoration is shown, the bottom decoration is removed and the
        // marker reads "-". When collapsed this is reversed with "+", and INVISIBLE keeps the top
        // view's space.
        if (isExpanded) {
            viewHolder.view_group.setVisibility(View.VISIBLE);
            viewHolder.view_group_bottom.setVisibility(View.GONE);
            viewHolder.tv_group_expand.setText("-");
        } else {
            viewHolder.view_group.setVisibility(View.INVISIBLE);
            viewHolder.view_group_bottom.setVisibility(View.VISIBLE);
            viewHolder.tv_group_expand.setText("+");
        }
        viewHolder.tv_time.setText(mList.get(groupPosition).getTypeName());
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_english_error, null);

            viewHolder.tv_child_time = (TextView) convertView.findViewById(R.id.tv_child_time);
            viewHolder.view_child_bottom = convertView.findViewById(R.id.view_child_bottom);
            viewHolder.view_child_line = convertView.findViewById(R.id.view_child_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Decides the last child from the list size instead of isLastChild. For example, with 4
        // children, index 3 gets the bottom view with no divider, and indexes 0 to 2 get the
        // divider. Each branch sets both views so a reused row is not left with a previous row's
        // state.
        if (childPosition==mList.get(groupPosition).getTypeList().size()-1){
            viewHolder.view_child_bottom.setVisibility(View.VISIBLE);
            viewHolder.view_child_line.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.view_child_bottom.setVisibility(View.GONE);
            viewHolder.view_child_line.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_child_time.setText(mList.get(groupPosition).getTypeList().get(childPosition).getTypeName());


        return convertView;
    }

    /**
     * Children report as selectable, so their rows receive clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolder {
        TextView tv_time, tv_group_expand, tv_child_time;
        View view_child_bottom, view_group, view_group_bottom,view_child_line;
    }


}
