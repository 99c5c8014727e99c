/*
 * Drives a three-level area picker shown as a row of tabs, where each chosen level is followed by
 * a "请选择" (please choose) placeholder tab for the next one. selItemPos marks the tab being edited.
 * Tabs at or before it draw as selected, and only that tab shows the underline. changeToAreaName
 * writes a name into the current tab, drops the tabs after it, moves to the next level and tells
 * the listener which level is now open. Tapping an earlier tab moves the edit point back to it.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.mba.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter {
    /**
     * Index into listArea of the tab being edited. It must stay within the list for
     * changeToAreaName's set call.
     */
    private int selItemPos = 0;
    private List<String> listArea = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SelectAreaAdapter(Context context) {
        this.context = context;
    }

    public List<String> getListArea() {
        return listArea;
    }

    /**
     * Appends a placeholder tab and makes it the current one. addDefaultData is called once to
     * start the picker and again after each level below the third is filled.
     */
    public void addDefaultData() {
        listArea.add("请选择");
        selItemPos = listArea.size() - 1;
        notifyDataSetChanged();
    }

    /**
     * Example: list [A, 请选择] with selItemPos 1 and the name B. Index 1 becomes B, selItemPos moves
     * to 2, the listener gets 2, and a placeholder is appended to give [A, B, 请选择]. A third name
     * written at index 2 fails the selItemPos < 2 test and only redraws. After going back to tab 0
     * in [A, B, C], the name X gives [X] and then [X, 请选择] at level 1.
     */
    public void changeToAreaName(String areaName) {
        // A null or empty name changes nothing and sends no callback.
        if (null == areaName || "".equals(areaName)) {
            return;
        }

        int size = listArea.size();
        listArea.set(selItemPos, areaName);
        if (size > selItemPos && selItemPos < 2) {  // 未到第三级时进入下一级，并清除其后的选择
            selItemPos++;
            listArea.subList(selItemPos, size).clear();
            // The listener runs before the placeholder is appended, so at that moment the list
            // holds only the chosen levels.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(selItemPos);
            addDefaultData();
        } else {
            notifyDataSetChanged();
        }
    }

    public void selectItem(int pos) {
        selItemPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Appends to the tabs already held instead of replacing them. A null or empty list is ignored.
     */
    public void setAreaData(List<String> listArea) {
        if (listArea != null && listArea.size() > 0) {
            this.listArea.addAll(listArea);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_choice_area_selarea_list, parent, false);
        RecyclerView.ViewHolder vh = new ContentViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder vh = (ContentViewHolder) holder;
        vh.tv_area.setSelected(position <= selItemPos);
        vh.tv_area.setText(listArea.get(position));
        if (position == selItemPos) {
            vh.view_bottom.setVisibility(View.VISIBLE);
        } else {
            vh.view_bottom.setVisibility(View.GONE);
        }

        // The position is captured at bind time. Taps on the current tab, or when no listener is
        // set, are ignored and do not change the selection.
        vh.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && position != selItemPos) {
                selectItem(position);
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listArea != null && listArea.size() > 0)
            return listArea.size();
        else
            return 0;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_area;
        View view_bottom;

        ContentViewHolder(View parent) {
            super(parent);
            tv_area = (TextView) parent.findViewById(R.id.tv_area);
            view_bottom = parent.findViewById(R.id.view_bottom);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
