/*
 * Shows filter options as text rows and colours the selected one. The screen changes the selection
 * through setCurrentName, which redraws the list so that the colour of each row is worked out
 * again.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltavel.mba.R;

import java.util.List;

/**
 * 名师筛选（院校或行业）的选项列表，第0项为"不限"。当前选中的名称高亮，名称为空时"不限"高亮。
 */
public class TeacherTypeSelectAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private String currentName;

    public TeacherTypeSelectAdapter(Context context, List<String> list, String currentName) {
        this.context = context;
        this.list = list;
        this.currentName = currentName;
    }

    /**
     * Redrawing is needed because the colour is decided only in getView.
     */
    public void setCurrentName(String currentName) {
        this.currentName = currentName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_type_select, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_type_name);
        String name = list.get(position);
        tvName.setText(name);
        // An empty or null name selects row 0. Otherwise each row whose text equals the name is
        // selected: with rows ["不限","A","B"] and name "A" only row 1 is coloured, and a name not
        // in the list colours none.
        boolean selected = TextUtils.isEmpty(currentName) ? position == 0 : currentName.equals(name);
        // Both colours are set explicitly because a recycled row keeps whatever colour it had
        // before.
        tvName.setTextColor(context.getResources().getColor(selected ? R.color.main_color : R.color.color_333));
        return convertView;
    }
}
