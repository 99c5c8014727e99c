/*
 * Declares callbacks for a String message, a failure signal, and a UserInfoBean record.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.UserInfoBean;

public interface MineView extends BaseView {
    void onReturnMsg(String msg);

    void onFaild();

    void onMineData(UserInfoBean mUserInfoBean);
}
