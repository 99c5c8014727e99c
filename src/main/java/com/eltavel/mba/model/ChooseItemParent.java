/*
 * Parcelable holder for a titled, indexed group of ChooseItem entries, so a group can travel
 * between Android components in a Bundle or Intent. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChooseItemParent implements Parcelable {
    public int index;
    public String title;
    public List<ChooseItem> list;

    public static final Creator<ChooseItemParent> CREATOR = new Creator<ChooseItemParent>() {
        @Override
        public ChooseItemParent createFromParcel(Parcel in) {
            return new ChooseItemParent(in);
        }

        @Override
        public ChooseItemParent[] newArray(int size) {
            return new ChooseItemParent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
        parcel.writeString(title);
        parcel.writeTypedList(list);
    }

    public ChooseItemParent() {

    }

    /**
     * Reads the fields in the exact order they were written: index, then title, then list. A list
     * written as null comes back as null.
     */
    protected ChooseItemParent(Parcel in) {
        index = in.readInt();
        title = in.readString();
        list = in.createTypedArrayList(ChooseItem.CREATOR);
    }
}
