/*
 * Holds one search response as a plain mutable bean: a return code and message beside a list of
 * result items, each item a flat set of display values. The class does no parsing or checking of
 * its own; values go in through the setters and come back out unchanged through the getters. Every
 * field, even counts, prices and flags, is a String, so any numeric or yes/no meaning has to be
 * worked out by the code that reads it.
 */
package com.eltavel.mba.model;

import java.util.List;

public class SearchResultBean {

    /**
     * Raw status code as text; nothing here interprets it, and it stays null until set.
     */
    private String returnCode;

    /**
     * Result items; no default list is created, so this is null until set and callers should check
     * before iterating.
     */
    private List<DataBean> data;



    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Message that goes with the return code; declared after the accessors above but an ordinary
     * field like the others.
     */
    private String returnMsg;

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * One search hit, declared static so it can be created without an enclosing SearchResultBean
     * instance.
     */
    public static class DataBean {

        private String bindId;
        private String showBegin;
        private String coursePriShow;
        private String showTag;
        private String courseOldPriShow;
        private String isShowStock;
        private String showNum;
        private String isShowTime;//是否显示倒计时
        /**
         * Prices stay strings, so they keep whatever formatting the source sent and need parsing
         * before any arithmetic or comparison.
         */
        private String showPrice;
        private String showTitle;
        private String courseSubtitle;
        /**
         * Only the value 1 is given a meaning; any other text, or null, has no meaning fixed by
         * this class.
         */
        private String haveSecond;//1表示秒杀标签
        private String showType;//标签类型
        private String showCover;
        /**
         * Stock count is text too, so a caller must parse it and deal with null or non-numeric
         * values itself.
         */
        private String stockCount;


        public String getBindId() {
            return bindId;
        }

        public void setBindId(String bindId) {
            this.bindId = bindId;
        }

        public String getShowBegin() {
            return showBegin;
        }

        public void setShowBegin(String showBegin) {
            this.showBegin = showBegin;
        }

        public String getCoursePriShow() {
            return coursePriShow;
        }

        public void setCoursePriShow(String coursePriShow) {
            this.coursePriShow = coursePriShow;
        }

        public String getShowTag() {
            return showTag;
        }

        public void setShowTag(String showTag) {
            this.showTag = showTag;
        }

        public String getCourseOldPriShow() {
            return courseOldPriShow;
        }

        public void setCourseOldPriShow(String courseOldPriShow) {
            this.courseOldPriShow = courseOldPriShow;
        }

        public String getIsShowStock() {
            return isShowStock;
        }

        public void setIsShowStock(String isShowStock) {
            this.isShowStock = isShowStock;
        }

        public String getShowNum() {
            return showNum;
        }

        public void setShowNum(String showNum) {
            this.showNum = showNum;
        }

        public String getIsShowTime() {
            return isShowTime;
        }

        public void setIsShowTime(String isShowTime) {
            this.isShowTime = isShowTime;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getCourseSubtitle() {
            return courseSubtitle;
        }

        public void setCourseSubtitle(String courseSubtitle) {
            this.courseSubtitle = courseSubtitle;
        }

        public String getHaveSecond() {
            return haveSecond;
        }

        public void setHaveSecond(String haveSecond) {
            this.haveSecond = haveSecond;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getShowCover() {
            return showCover;
        }

        public void setShowCover(String showCover) {
            this.showCover = showCover;
        }

        public String getStockCount() {
            return stockCount;
        }

        public void setStockCount(String stockCount) {
            this.stockCount = stockCount;
        }
    }
}
