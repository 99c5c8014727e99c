package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable list entry of ChooseItemParent. Nothing reads any member of it, so it carries no
 * fields.
 */
public class ChooseItem implements Parcelable {

    protected ChooseItem(Parcel in) {
    }

    public static final Creator<ChooseItem> CREATOR = new Creator<ChooseItem>() {
        @Override
        public ChooseItem createFromParcel(Parcel in) {
            return new ChooseItem(in);
        }

        @Override
        public ChooseItem[] newArray(int size) {
            return new ChooseItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
