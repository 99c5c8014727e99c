package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A user in an open group buy. Parcelable because the list is handed to CollageListActivity. */
public class UserListBean implements Parcelable {
    private String groupId;
    private String nickName;
    private String headPic;
    /** Seconds left until the group closes, as decimal text; counted down by the adapters. */
    private String surpluSecond;

    protected UserListBean(Parcel in) {
        groupId = in.readString();
        nickName = in.readString();
        headPic = in.readString();
        surpluSecond = in.readString();
    }

    public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
        @Override
        public UserListBean createFromParcel(Parcel in) {
            return new UserListBean(in);
        }

        @Override
        public UserListBean[] newArray(int size) {
            return new UserListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(groupId);
        dest.writeString(nickName);
        dest.writeString(headPic);
        dest.writeString(surpluSecond);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getSurpluSecond() {
        return surpluSecond;
    }

    public void setSurpluSecond(String surpluSecond) {
        this.surpluSecond = surpluSecond;
    }
}
