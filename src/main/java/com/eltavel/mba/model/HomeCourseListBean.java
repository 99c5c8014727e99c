/*
 * Holds the course home page reply: a code and message plus one DataBean with contact details, hot
 * search words, tabs, banners, shortcuts, course sections, upcoming live lessons and ads. DataBean
 * and every nested part implement Parcelable, so the whole tree can go into a Bundle and be
 * rebuilt. Each writeToParcel writes its fields in one fixed order, and the matching Parcel
 * constructor reads them back in that same order. Nested lists and objects hand off to their own
 * CREATOR. Keeping each write list and its read list aligned is the rule any change must follow.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Home page of the courses, from the newer service (code and message).
 */
public class HomeCourseListBean {

    /**
     * Named returnCode but reached only through getCode and setCode.
     */
    private String returnCode;
    /**
     * Reached only through getMessage and setMessage.
     */
    private String returnMsg;
    /**
     * This outer class is not Parcelable, so put data, not this object, into a Bundle.
     */
    private DataBean data;

    /**
     * Gives the returnCode field under the name code.
     */
    public String getCode() {
        return returnCode;
    }

    public void setCode(String code) {
        this.returnCode = code;
    }

    public String getMessage() {
        return returnMsg;
    }

    public void setMessage(String message) {
        this.returnMsg = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; later changes to that DataBean show through this reply.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Home page data. It is handed to the course tab in a Bundle, so it and its parts are
     * Parcelable.
     */
    public static class DataBean implements Parcelable {

        /**
         * Every String field here goes through writeString and readString, which carry null
         * through unchanged.
         */
        private String endStudyDay;
        private String customerPhone;
        private String wechat;
        private String qq;
        private String sina;
        /**
         * Each list field is written with writeTypedList and rebuilt with createTypedArrayList. A
         * null list comes back as null and an empty list as an empty ArrayList, so a rebuilt list
         * still needs a null check.
         */
        private List<SearchHotBean> searchHot;
        private List<TypeListBean> typeList;
        /**
         * topList and hotList share BannerListBean, so both are rebuilt with
         * BannerListBean.CREATOR.
         */
        private List<BannerListBean> topList;
        private List<BannerListBean> hotList;
        private List<HomeTapBean> homeTap;
        private List<CourseListBean> courseList;
        private List<AppointmentBean> appointment;
        /**
         * Single nested objects go through writeParcelable and readParcelable; a null one comes
         * back null.
         */
        private HomeShowDateBean homeShowDate;
        /**
         * Written between the two nested objects, so its slot in the Parcel sits between
         * homeShowDate and showTwoInfo in both methods.
         */
        private String showTwo;
        private HomeTwoInfoBean showTwoInfo;

        public String getEndStudyDay() {
            return endStudyDay;
        }

        public void setEndStudyDay(String endStudyDay) {
            this.endStudyDay = endStudyDay;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSina() {
            return sina;
        }

        public void setSina(String sina) {
            this.sina = sina;
        }

        public List<SearchHotBean> getSearchHot() {
            return searchHot;
        }

        /**
         * Stores the list reference as given, with no copy.
         */
        public void setSearchHot(List<SearchHotBean> searchHot) {
            this.searchHot = searchHot;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public List<BannerListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<BannerListBean> topList) {
            this.topList = topList;
        }

        public List<BannerListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<BannerListBean> hotList) {
            this.hotList = hotList;
        }

        public List<HomeTapBean> getHomeTap() {
            return homeTap;
        }

        public void setHomeTap(List<HomeTapBean> homeTap) {
            this.homeTap = homeTap;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public List<AppointmentBean> getAppointment() {
            return appointment;
        }

        public void setAppointment(List<AppointmentBean> appointment) {
            this.appointment = appointment;
        }

        public HomeShowDateBean getHomeShowDate() {
            return homeShowDate;
        }

        public void setHomeShowDate(HomeShowDateBean homeShowDate) {
            this.homeShowDate = homeShowDate;
        }

        public String getShowTwo() {
            return showTwo;
        }

        public void setShowTwo(String showTwo) {
            this.showTwo = showTwo;
        }

        public HomeTwoInfoBean getShowTwoInfo() {
            return showTwoInfo;
        }

        public void setShowTwoInfo(HomeTwoInfoBean showTwoInfo) {
            this.showTwoInfo = showTwoInfo;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
         * names, so reading qq before wechat would swap those two values. A shifted list read
         * would take a string's bytes as an element count.
         */
        protected DataBean(Parcel in) {
            endStudyDay = in.readString();
            customerPhone = in.readString();
            wechat = in.readString();
            qq = in.readString();
            sina = in.readString();
            // createTypedArrayList reads the count that writeTypedList stored, then builds each
            // element with the given CREATOR; a stored -1 gives null.
            searchHot = in.createTypedArrayList(SearchHotBean.CREATOR);
            typeList = in.createTypedArrayList(TypeListBean.CREATOR);
            topList = in.createTypedArrayList(BannerListBean.CREATOR);
            // Uses the same CREATOR as topList, and is read after topList because it is written
            // after it.
            hotList = in.createTypedArrayList(BannerListBean.CREATOR);
            homeTap = in.createTypedArrayList(HomeTapBean.CREATOR);
            courseList = in.createTypedArrayList(CourseListBean.CREATOR);
            appointment = in.createTypedArrayList(AppointmentBean.CREATOR);
            // The class loader lets readParcelable find HomeShowDateBean by the class name that
            // writeParcelable stored ahead of the contents.
            homeShowDate = in.readParcelable(HomeShowDateBean.class.getClassLoader());
            // Read between the two parcelables because it is written there.
            showTwo = in.readString();
            showTwoInfo = in.readParcelable(HomeTwoInfoBean.class.getClassLoader());
        }

        /**
         * Android requires a public static final field named CREATOR on a Parcelable;
         * readParcelable finds it by that name through reflection, so it must not be renamed.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Hands off to the Parcel constructor, which reads the fields in write order.
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Gives an array of nulls of the requested size, for readers that fill typed
                // arrays.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 states that the contents hold no file descriptors; every field here is a string, a
            // list or a nested bean.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor; to add a field, put its
            // write and its read at the same position in both methods.
            dest.writeString(endStudyDay);
            dest.writeString(customerPhone);
            dest.writeString(wechat);
            dest.writeString(qq);
            dest.writeString(sina);
            // writeTypedList writes the size, or -1 for null, then each element through its own
            // writeToParcel.
            dest.writeTypedList(searchHot);
            dest.writeTypedList(typeList);
            dest.writeTypedList(topList);
            dest.writeTypedList(hotList);
            dest.writeTypedList(homeTap);
            dest.writeTypedList(courseList);
            dest.writeTypedList(appointment);
            // flags are passed on so the nested object is written in the same context.
            // writeParcelable stores the class name first, which readParcelable needs to find the
            // type.
            dest.writeParcelable(homeShowDate, flags);
            dest.writeString(showTwo);
            // The last write, matching the last read in the constructor.
            dest.writeParcelable(showTwoInfo, flags);
        }

        /**
         * A hot search word.
         */
        public static class SearchHotBean implements Parcelable {

            /**
             * The only field; one writeString and one readString keep it in step.
             */
            private String hotName;

            public String getHotName() {
                return hotName;
            }

            public void setHotName(String hotName) {
                this.hotName = hotName;
            }

            /**
             * The only constructor declared, so code outside this package and its subclasses
             * cannot call new on this type directly; CREATOR does it.
             */
            protected SearchHotBean(Parcel in) {
                hotName = in.readString();
            }

            /**
             * Used by createTypedArrayList when DataBean rebuilds searchHot.
             */
            public static final Creator<SearchHotBean> CREATOR = new Creator<SearchHotBean>() {
                @Override
                public SearchHotBean createFromParcel(Parcel in) {
                    return new SearchHotBean(in);
                }

                @Override
                public SearchHotBean[] newArray(int size) {
                    return new SearchHotBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirrors the single read in the constructor; a second field would need a matching
                // second read.
                dest.writeString(hotName);
            }
        }

        /**
         * A tab of the home page with its courses. Its fields are read directly.
         */
        public static class TypeListBean implements Parcelable {

            /**
             * Public fields with no accessors; they are set and read directly, and nothing guards
             * them against null.
             */
            public String id;
            public String tapTitle;
            /**
             * Resolves to DataBean.CourseListBean, the nearest type of that name in scope, so each
             * tab carries full course sections.
             */
            public List<CourseListBean> courseList;

            /**
             * Reads id, tapTitle and then the course list, mirroring writeToParcel. The list goes
             * through CourseListBean.CREATOR, which in turn rebuilds CourseInfoBean lists, so one
             * tab spans three levels of reads.
             */
            protected TypeListBean(Parcel in) {
                id = in.readString();
                tapTitle = in.readString();
                courseList = in.createTypedArrayList(CourseListBean.CREATOR);
            }

            /**
             * Used when DataBean rebuilds typeList.
             */
            public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
                @Override
                public TypeListBean createFromParcel(Parcel in) {
                    return new TypeListBean(in);
                }

                @Override
                public TypeListBean[] newArray(int size) {
                    return new TypeListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(tapTitle);
                // Writes the sections and, through them, their courses in one call; a null list is
                // written as -1.
                dest.writeTypedList(courseList);
            }
        }

        /**
         * A banner. advJump is the kind of target, advInfo the target itself.
         */
        public static class BannerListBean implements Parcelable {

            /**
             * Five text fields, each carried by a paired writeString and readString.
             */
            private String advTitle;
            private String advImg;
            private String advInfo;
            private String advJump;
            private String showType;

            public String getAdvTitle() {
                return advTitle;
            }

            public void setAdvTitle(String advTitle) {
                this.advTitle = advTitle;
            }

            public String getAdvImg() {
                return advImg;
            }

            public void setAdvImg(String advImg) {
                this.advImg = advImg;
            }

            public String getAdvInfo() {
                return advInfo;
            }

            public void setAdvInfo(String advInfo) {
                this.advInfo = advInfo;
            }

            public String getAdvJump() {
                return advJump;
            }

            public void setAdvJump(String advJump) {
                this.advJump = advJump;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            /**
             * The five reads follow the five writes one for one. The strings are positional, so
             * swapping the advInfo and advJump lines in one method alone would silently swap
             * target and kind.
             */
            protected BannerListBean(Parcel in) {
                advTitle = in.readString();
                advImg = in.readString();
                advInfo = in.readString();
                advJump = in.readString();
                showType = in.readString();
            }

            /**
             * Shared by topList and hotList in DataBean.
             */
            public static final Creator<BannerListBean> CREATOR = new Creator<BannerListBean>() {
                @Override
                public BannerListBean createFromParcel(Parcel in) {
                    return new BannerListBean(in);
                }

                @Override
                public BannerListBean[] newArray(int size) {
                    return new BannerListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Title, image, info, jump, showType: the same order the constructor reads.
                dest.writeString(advTitle);
                dest.writeString(advImg);
                dest.writeString(advInfo);
                dest.writeString(advJump);
                dest.writeString(showType);
            }
        }

        /**
         * A shortcut of the home page. tapIshot "1" shows the hot badge.
         */
        public static class HomeTapBean implements Parcelable {

            private String id;
            private String tapTitle;
            private String tapIcon;
            /**
             * Text, not a boolean, so "01" or " 1" are different values from "1".
             */
            private String tapIshot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTapTitle() {
                return tapTitle;
            }

            public void setTapTitle(String tapTitle) {
                this.tapTitle = tapTitle;
            }

            public String getTapIcon() {
                return tapIcon;
            }

            public void setTapIcon(String tapIcon) {
                this.tapIcon = tapIcon;
            }

            public String getTapIshot() {
                return tapIshot;
            }

            public void setTapIshot(String tapIshot) {
                this.tapIshot = tapIshot;
            }

            /**
             * Reads id, tapTitle, tapIcon and tapIshot in the order writeToParcel writes them.
             */
            protected HomeTapBean(Parcel in) {
                id = in.readString();
                tapTitle = in.readString();
                tapIcon = in.readString();
                tapIshot = in.readString();
            }

            /**
             * Used when DataBean rebuilds homeTap.
             */
            public static final Creator<HomeTapBean> CREATOR = new Creator<HomeTapBean>() {
                @Override
                public HomeTapBean createFromParcel(Parcel in) {
                    return new HomeTapBean(in);
                }

                @Override
                public HomeTapBean[] newArray(int size) {
                    return new HomeTapBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same four fields in the same order as the constructor.
                dest.writeString(id);
                dest.writeString(tapTitle);
                dest.writeString(tapIcon);
                dest.writeString(tapIshot);
            }
        }

        /**
         * A section of courses. showMore "1" shows the more link, which opens bindId.
         */
        public static class CourseListBean implements Parcelable {

            /**
             * Separate from CourseInfoBean.bindId; the section and each of its courses carry their
             * own value.
             */
            private String bindId;
            private String showTitle;
            private String showMore;
            /**
             * Nested list; when rebuilt, each section brings its courses through
             * CourseInfoBean.CREATOR.
             */
            private List<CourseInfoBean> courseInfo;

            public String getBindId() {
                return bindId;
            }

            public void setBindId(String bindId) {
                this.bindId = bindId;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public String getShowMore() {
                return showMore;
            }

            public void setShowMore(String showMore) {
                this.showMore = showMore;
            }

            public List<CourseInfoBean> getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(List<CourseInfoBean> courseInfo) {
                this.courseInfo = courseInfo;
            }

            /**
             * Reads three strings, then the course list, matching writeToParcel. The list must
             * stay last in both methods, or a string would be read from list data.
             */
            protected CourseListBean(Parcel in) {
                bindId = in.readString();
                showTitle = in.readString();
                showMore = in.readString();
                courseInfo = in.createTypedArrayList(CourseInfoBean.CREATOR);
            }

            /**
             * Used by DataBean for courseList and by TypeListBean for each tab's sections.
             */
            public static final Creator<CourseListBean> CREATOR = new Creator<CourseListBean>() {
                @Override
                public CourseListBean createFromParcel(Parcel in) {
                    return new CourseListBean(in);
                }

                @Override
                public CourseListBean[] newArray(int size) {
                    return new CourseListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(bindId);
                dest.writeString(showTitle);
                dest.writeString(showMore);
                // Written after the three strings; each course is written in full by
                // CourseInfoBean.writeToParcel.
                dest.writeTypedList(courseInfo);
            }

            /**
             * A course of the section. showType is the course type, bindId its id. showPrice "0" or
             * "0.0" is free.
             */
            public static class CourseInfoBean implements Parcelable {

                private String bindId;
                private String showType;
                private String showTitle;
                private String courseSubtitle;
                private String showCover;
                /**
                 * Text price, so an equals test against "0" misses "0.0". Parsing either gives 0.
                 */
                private String showPrice;
                private String courseOldPriShow;
                private String showNum;
                private String showTag;
                /**
                 * isShowTime, showBegin, isShowStock and stockCount are written and read in this
                 * order, each flag just before the value that follows it.
                 */
                private String isShowTime;
                private String showBegin;
                private String isShowStock;
                /**
                 * A count kept as text; "05" and "5" are different strings but the same number, so
                 * parse it before comparing.
                 */
                private String stockCount;

                public String getBindId() {
                    return bindId;
                }

                public void setBindId(String bindId) {
                    this.bindId = bindId;
                }

                public String getShowType() {
                    return showType;
                }

                public void setShowType(String showType) {
                    this.showType = showType;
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

                public String getShowCover() {
                    return showCover;
                }

                public void setShowCover(String showCover) {
                    this.showCover = showCover;
                }

                public String getShowPrice() {
                    return showPrice;
                }

                public void setShowPrice(String showPrice) {
                    this.showPrice = showPrice;
                }

                public String getCourseOldPriShow() {
                    return courseOldPriShow;
                }

                public void setCourseOldPriShow(String courseOldPriShow) {
                    this.courseOldPriShow = courseOldPriShow;
                }

                public String getShowNum() {
                    return showNum;
                }

                public void setShowNum(String showNum) {
                    this.showNum = showNum;
                }

                public String getShowTag() {
                    return showTag;
                }

                public void setShowTag(String showTag) {
                    this.showTag = showTag;
                }

                public String getIsShowTime() {
                    return isShowTime;
                }

                public void setIsShowTime(String isShowTime) {
                    this.isShowTime = isShowTime;
                }

                public String getShowBegin() {
                    return showBegin;
                }

                public void setShowBegin(String showBegin) {
                    this.showBegin = showBegin;
                }

                public String getIsShowStock() {
                    return isShowStock;
                }

                public void setIsShowStock(String isShowStock) {
                    this.isShowStock = isShowStock;
                }

                public String getStockCount() {
                    return stockCount;
                }

                public void setStockCount(String stockCount) {
                    this.stockCount = stockCount;
                }

                /**
                 * Reads thirteen strings in declaration order, and writeToParcel writes the same
                 * thirteen in the same order. A new field needs a read and a write at matching
                 * positions.
                 */
                protected CourseInfoBean(Parcel in) {
                    bindId = in.readString();
                    showType = in.readString();
                    showTitle = in.readString();
                    courseSubtitle = in.readString();
                    showCover = in.readString();
                    showPrice = in.readString();
                    courseOldPriShow = in.readString();
                    showNum = in.readString();
                    showTag = in.readString();
                    isShowTime = in.readString();
                    showBegin = in.readString();
                    isShowStock = in.readString();
                    stockCount = in.readString();
                }

                /**
                 * Used by CourseListBean to rebuild courseInfo.
                 */
                public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
                    @Override
                    public CourseInfoBean createFromParcel(Parcel in) {
                        return new CourseInfoBean(in);
                    }

                    @Override
                    public CourseInfoBean[] newArray(int size) {
                        return new CourseInfoBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Must stay in step with the thirteen reads in the constructor.
                    dest.writeString(bindId);
                    dest.writeString(showType);
                    dest.writeString(showTitle);
                    dest.writeString(courseSubtitle);
                    dest.writeString(showCover);
                    dest.writeString(showPrice);
                    dest.writeString(courseOldPriShow);
                    dest.writeString(showNum);
                    dest.writeString(showTag);
                    dest.writeString(isShowTime);
                    dest.writeString(showBegin);
                    dest.writeString(isShowStock);
                    dest.writeString(stockCount);
                }
            }
        }

        /**
         * An upcoming live lesson. liveStatus "2" is live, "3" ended.
         */
        public static class AppointmentBean implements Parcelable {

            private String courseId;
            private String courseTitle;
            private String chapterTitle;
            private String teacherHeadPic;
            private String coursePeople;
            /**
             * Status as text; nothing here limits it to the values the class comment names.
             */
            private String liveStatus;
            /**
             * Kept as received; no date parsing happens here.
             */
            private String liveTime;
            private String courseTag;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            public void setChapterTitle(String chapterTitle) {
                this.chapterTitle = chapterTitle;
            }

            public String getTeacherHeadPic() {
                return teacherHeadPic;
            }

            public void setTeacherHeadPic(String teacherHeadPic) {
                this.teacherHeadPic = teacherHeadPic;
            }

            public String getCoursePeople() {
                return coursePeople;
            }

            public void setCoursePeople(String coursePeople) {
                this.coursePeople = coursePeople;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public String getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(String courseTag) {
                this.courseTag = courseTag;
            }

            /**
             * Reads eight strings in the order writeToParcel writes them.
             */
            protected AppointmentBean(Parcel in) {
                courseId = in.readString();
                courseTitle = in.readString();
                chapterTitle = in.readString();
                teacherHeadPic = in.readString();
                coursePeople = in.readString();
                liveStatus = in.readString();
                liveTime = in.readString();
                courseTag = in.readString();
            }

            /**
             * Used when DataBean rebuilds appointment.
             */
            public static final Creator<AppointmentBean> CREATOR = new Creator<AppointmentBean>() {
                @Override
                public AppointmentBean createFromParcel(Parcel in) {
                    return new AppointmentBean(in);
                }

                @Override
                public AppointmentBean[] newArray(int size) {
                    return new AppointmentBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same eight fields in the same order as the constructor.
                dest.writeString(courseId);
                dest.writeString(courseTitle);
                dest.writeString(chapterTitle);
                dest.writeString(teacherHeadPic);
                dest.writeString(coursePeople);
                dest.writeString(liveStatus);
                dest.writeString(liveTime);
                dest.writeString(courseTag);
            }
        }

        /**
         * The ad shown once a day.
         */
        public static class HomeShowDateBean implements Parcelable {

            /**
             * Has the same ad fields as BannerListBean without advTitle, but it is a separate type
             * with its own Parcel layout. Its four strings against the banner's five mean the two
             * CREATORs cannot stand in for each other.
             */
            private String advImg;
            private String advInfo;
            private String advJump;
            private String showType;

            public String getAdvImg() {
                return advImg;
            }

            public void setAdvImg(String advImg) {
                this.advImg = advImg;
            }

            public String getAdvInfo() {
                return advInfo;
            }

            public void setAdvInfo(String advInfo) {
                this.advInfo = advInfo;
            }

            public String getAdvJump() {
                return advJump;
            }

            public void setAdvJump(String advJump) {
                this.advJump = advJump;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            /**
             * Four reads match the four writes. DataBean reaches this through readParcelable, not
             * through a typed list.
             */
            protected HomeShowDateBean(Parcel in) {
                advImg = in.readString();
                advInfo = in.readString();
                advJump = in.readString();
                showType = in.readString();
            }

            /**
             * Found by readParcelable through the class loader that DataBean passes; the field
             * name CREATOR must stay as it is.
             */
            public static final Creator<HomeShowDateBean> CREATOR = new Creator<HomeShowDateBean>() {
                @Override
                public HomeShowDateBean createFromParcel(Parcel in) {
                    return new HomeShowDateBean(in);
                }

                @Override
                public HomeShowDateBean[] newArray(int size) {
                    return new HomeShowDateBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(advImg);
                dest.writeString(advInfo);
                dest.writeString(advJump);
                dest.writeString(showType);
            }
        }

        /**
         * The two banners under the shortcuts (showTwo "1").
         */
        public static class HomeTwoInfoBean implements Parcelable {

            /**
             * Two banners held as flat fields; in the Parcel, all of banner one comes first, then
             * all of banner two.
             */
            private String oneImg;
            private String oneType;
            private String oneInfo;
            private String twoImg;
            private String twoType;
            private String twoInfo;

            public String getOneImg() {
                return oneImg;
            }

            public void setOneImg(String oneImg) {
                this.oneImg = oneImg;
            }

            public String getOneType() {
                return oneType;
            }

            public void setOneType(String oneType) {
                this.oneType = oneType;
            }

            public String getOneInfo() {
                return oneInfo;
            }

            public void setOneInfo(String oneInfo) {
                this.oneInfo = oneInfo;
            }

            public String getTwoImg() {
                return twoImg;
            }

            public void setTwoImg(String twoImg) {
                this.twoImg = twoImg;
            }

            public String getTwoType() {
                return twoType;
            }

            public void setTwoType(String twoType) {
                this.twoType = twoType;
            }

            public String getTwoInfo() {
                return twoInfo;
            }

            public void setTwoInfo(String twoInfo) {
                this.twoInfo = twoInfo;
            }

            /**
             * Reads banner one's image, type and info, then banner two's, matching writeToParcel.
             */
            protected HomeTwoInfoBean(Parcel in) {
                oneImg = in.readString();
                oneType = in.readString();
                oneInfo = in.readString();
                twoImg = in.readString();
                twoType = in.readString();
                twoInfo = in.readString();
            }

            public static final Creator<HomeTwoInfoBean> CREATOR = new Creator<HomeTwoInfoBean>() {
                @Override
                public HomeTwoInfoBean createFromParcel(Parcel in) {
                    return new HomeTwoInfoBean(in);
                }

                @Override
                public HomeTwoInfoBean[] newArray(int size) {
                    return new HomeTwoInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order matches the constructor's reads field for field; keep the two lists
                // in step.
                dest.writeString(oneImg);
                dest.writeString(oneType);
                dest.writeString(oneInfo);
                dest.writeString(twoImg);
                dest.writeString(twoType);
                dest.writeString(twoInfo);
            }
        }
    }
}
