/*
 * Presenter contract bound to one BaseView type, with hooks following the screen lifecycle.
 */
package com.eltavel.mba.base;

public interface BasePresenter<T extends BaseView> {
	void initialize();
	
	/**
	 * 界面onresume调用
	 */
	void onResume();

	/**
	 * 界面onPause调用
	 */
	void pause();

	/**
	 * 界面onDestory调用
	 */
	void destory();
}
