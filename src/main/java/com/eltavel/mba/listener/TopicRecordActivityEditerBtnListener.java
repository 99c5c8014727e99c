/*
 * Single-method callback that passes an int position and a boolean flag to the implementer.
 */
package com.eltavel.mba.listener;

public interface TopicRecordActivityEditerBtnListener {
    public void controlEditerBtn(int position, boolean isIt);
}
