/*
 * Declares callbacks for an address editor: initAreaDataList receives a list of ProvinceBean
 * entries, and the other five methods take no arguments.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.ProvinceBean;

import java.util.List;

public interface EditorAddressView extends BaseView {
    void initAreaDataList(List<ProvinceBean> data);
     void iniAddressData( );

    void selectProvince();

    void saveAddress();

    void successSaveAddress();

    void failSaveAddress();
}
