/*
 * Declares a failure signal, a String message callback, and onReceiveUrl, which receives a URL
 * string.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;

public interface ReceiveCourseView   extends BaseView {
    void onFaild();

    void onReturnMsg(String msg);

    void onReceiveUrl(String url) ;
}
