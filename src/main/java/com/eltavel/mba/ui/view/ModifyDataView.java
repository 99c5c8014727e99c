/*
 * Declares three callbacks: one receiving an UpdateBean, one receiving a LoginResBean, and one
 * that takes no arguments.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UpdateBean;

public interface ModifyDataView extends BaseView {

    void updateView(UpdateBean model);

    void pigSuccess(LoginResBean resBean);

    void editFail();
}
