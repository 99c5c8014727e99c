/*
 * View contract for presenters: show or hide a loading indicator, and receive a
 * CompositeDisposable passed on from the previous screen.
 */
package com.eltavel.mba.base;

import io.reactivex.disposables.CompositeDisposable;

public interface BaseView {
	
	/**
	 * 显示加载框
	 */
	void showProgress();


	/**
	 * 隐藏加载框
	 */
	void hideProgress();

	/**
	 * 上个界面回传CompositeDisposable
	 */
	void returnDisposable(CompositeDisposable disposable);


}
