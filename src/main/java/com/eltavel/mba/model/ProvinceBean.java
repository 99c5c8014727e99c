/*
 * Builds a three-level area tree of province, city and district. Each level is a Parcelable that
 * holds a label and, above the bottom level, a list of the level below. A province writes its
 * label and then its cities, and each city writes its label and then its districts. So the whole
 * tree goes into one Parcel and is rebuilt by the matching constructors in the same order.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A province of the bundled area list (assets/data_area_no_gat.json: a JSON array of provinces,
 * each with its cities in "children", each city with its districts in "children"). Parcelable
 * because the list is handed to ChoiceAreaActivity and AreaListFragment in a Bundle.
 */
public class ProvinceBean implements Parcelable {
    private String label;
    private List<CityBean> children;

    /**
     * The only constructor reads a Parcel, so nothing shown here builds a province by hand. When
     * writeToParcel stored a null list, createTypedArrayList gives null back rather than an empty
     * list.
     */
    protected ProvinceBean(Parcel in) {
        label = in.readString();
        children = in.createTypedArrayList(CityBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, whether
     * it stands alone or sits inside a typed list.
     */
    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel in) {
            return new ProvinceBean(in);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(label);
        // writeTypedList writes the count and then each city through the city's own writeToParcel.
        // That is why CityBean needs a CREATOR on the read side.
        dest.writeTypedList(children);
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean implements Parcelable {
        private String label;
        private List<AreaBean> children;

        protected CityBean(Parcel in) {
            label = in.readString();
            children = in.createTypedArrayList(AreaBean.CREATOR);
        }

        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel in) {
                return new CityBean(in);
            }

            @Override
            public CityBean[] newArray(int size) {
                return new CityBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(label);
            dest.writeTypedList(children);
        }

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        /**
         * Districts are the leaves: only a label is parcelled, so the tree ends here.
         */
        public static class AreaBean implements Parcelable {
            private String label;

            protected AreaBean(Parcel in) {
                label = in.readString();
            }

            public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
                @Override
                public AreaBean createFromParcel(Parcel in) {
                    return new AreaBean(in);
                }

                @Override
                public AreaBean[] newArray(int size) {
                    return new AreaBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor reads.
                dest.writeString(label);
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
