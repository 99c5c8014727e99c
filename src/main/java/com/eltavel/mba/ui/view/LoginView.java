/*
 * Declares eight callbacks: two that carry data (LoginResBean and UserInfoBean), two that take a
 * String, and four that take no arguments.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UserInfoBean;

public interface LoginView extends BaseView {
    void LoginInitSuccess(String msg);

    void LoginSuccess(LoginResBean resBean);

    void loginFail();

    void getCodeSuccess();

    void getCodeFail();

    void binded(UserInfoBean model);

    void thirdBindPhone();

    void thirdNoPhone(String msg);

}
