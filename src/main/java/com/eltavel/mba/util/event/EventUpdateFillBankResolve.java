/*
 * Value object posted on RxBus; the constructor sets all three public fields, and subscribers read
 * them directly.
 */
package com.eltavel.mba.util.event;

/**
 * RxBus 事件：完型填空解析页：选中或取消一个选项，题干里对应的空随之更新。
 * index 是空的序号（也是选项页的序号），body 是选中的选项内容。
 */
public class EventUpdateFillBankResolve {
    public int index;
    /**
     * True when the option was chosen, false when it was cancelled.
     */
    public boolean isChoosed;
    public String body;

    public EventUpdateFillBankResolve(int index, boolean isChoosed, String body) {
        this.index = index;
        this.isChoosed = isChoosed;
        this.body = body;
    }
}
