/*
 * Declares callbacks for a String message, a failure signal, and a list of
 * SearchResultBean.DataBean results.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.SearchResultBean;

import java.util.List;

public interface SearchView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void setData(List<SearchResultBean.DataBean> mList);
}
