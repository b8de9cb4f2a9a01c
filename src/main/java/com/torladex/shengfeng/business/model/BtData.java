/*
 * Holds the entries read from bt.json, each a DataBean of title, des, image and content strings.
 * DataBean is Parcelable so an entry can be passed in an Intent extra: writeToParcel writes the
 * four strings in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.torladex.shengfeng.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Entries read from the bundled bt.json.
 */
public class BtData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String title;
        private String des;
        private String image;
        private String content;

        /**
         * The empty constructor leaves all four fields null.
         */
        public DataBean() {
        }

        /**
         * The read order must match writeToParcel exactly; swapping two reads would put one
         * field's text into another.
         */
        protected DataBean(Parcel in) {
            title = in.readString();
            des = in.readString();
            image = in.readString();
            content = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        /**
         * Android looks up this static CREATOR by name to rebuild a DataBean from a Parcel;
         * newArray supports typed array reads.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings survive the round trip, since writeString and readString both handle
            // null.
            dest.writeString(title);
            dest.writeString(des);
            dest.writeString(image);
            dest.writeString(content);
        }
    }
}
