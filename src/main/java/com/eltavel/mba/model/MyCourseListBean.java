package com.eltavel.mba.model;

/**
 * Course type tab of the my-course screen (MyCourseTabListAdapter); the same shape as
 * MyCourseTypeBean's.
 */
public class MyCourseListBean {
    public static class DataBean {
        public static class TypeListBean {
            private String typeTitle;

            public String getTypeTitle() {
                return typeTitle;
            }
        }
    }
}
