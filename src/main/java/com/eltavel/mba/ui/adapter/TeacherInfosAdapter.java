/*
 * Shows a list of strings as rows with one TextView each, and inflates a row layout only when the
 * list view has no recycled row to reuse.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltavel.mba.R;

import java.util.List;

/**
 * 名师详情头部的介绍列表，每行一条文字。
 */
public class TeacherInfosAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public TeacherInfosAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
            // The parent is passed so the row gets layout params from it; attachToRoot false is
            // needed because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_info, parent, false);
        }
        TextView tvInfo = convertView.findViewById(R.id.tv_teacher_info);
        // A recycled row still shows its old text, so the text is set on every call.
        tvInfo.setText(list.get(position));
        return convertView;
    }
}
