/*
 * Turns a fragment's user-visible hint, as set by a pager, into two callbacks for subclasses.
 * onScreenFirstVisible fires at most once, and onScreenVisibleChange fires on each change. Hints
 * that arrive before the view exists are ignored, and onViewCreated later checks
 * getUserVisibleHint instead, so the first visible state is reported whichever call comes first.
 */
package com.eltavel.mba.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set only by the first onViewCreated. While it is null, setUserVisibleHint changes no state.
     */
    private View rootView;
    private boolean isFirst = true;
    /**
     * 界面可见
     */
    private boolean isScreenVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, no callback runs. onViewCreated reads the stored hint instead.
        if (rootView == null){
            return;
        }
        if (isFirst && isVisibleToUser){
            onScreenFirstVisible();
            isFirst = false;
        }
        // Becoming visible reports true every time, even if the page was already visible. Becoming
        // hidden reports false only if the page was visible, so repeated false hints stay silent.
        if (isVisibleToUser){
            isScreenVisible = true;
            onScreenVisibleChange(true);
        }else if (isScreenVisible){
            isScreenVisible = false;
            onScreenVisibleChange(false);
        }
    }


    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Only the first view is recorded. If the view is created again, this block is skipped and
        // no callbacks fire.
        if (this.rootView == null){
            this.rootView = rootView;
            if(getUserVisibleHint()){
                if (isFirst){
                    onScreenFirstVisible();
                    isFirst = false;
                }
                // Here the flag is set after the callback, unlike setUserVisibleHint.
                // isScreenVisible() called inside this onScreenVisibleChange(true) still returns
                // false.
                onScreenVisibleChange(true);
                isScreenVisible = true;
            }
        }
        super.onViewCreated(rootView, savedInstanceState);
    }
    /**
     * 界面第一次可见
     */
    protected void onScreenFirstVisible(){
    }

    /**
     * 界面可见变化
     */
    protected void onScreenVisibleChange(boolean visible){
    }

    /**
     * 界面是否可见
     */
    protected boolean isScreenVisible(){
        return isScreenVisible;
    }


}
