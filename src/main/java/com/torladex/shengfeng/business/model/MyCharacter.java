/*
 * Holds the list of people parsed from bundled JSON, whose keys must equal the field names. Each
 * Data entry can also travel between screens in a Parcel, which writes and reads its eight strings
 * in one fixed order.
 */
package com.torladex.shengfeng.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * People read from the bundled databtb.json.
 */
public class MyCharacter {

    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public static class Data implements Parcelable {

        private String name;
        private String avatar;
        private String des;
        private String position;
        private String company;
        private String companyType;
        private String companyDes1;
        private String companyImage;

        /**
         * Empty constructor for building entries by reflection from JSON.
         */
        public Data() {
        }

        /**
         * Reads the eight strings in the exact order writeToParcel wrote them; a Parcel carries no
         * field names, so swapping two lines in either method silently moves values into the wrong
         * fields.
         */
        protected Data(Parcel in) {
            name = in.readString();
            avatar = in.readString();
            des = in.readString();
            position = in.readString();
            company = in.readString();
            companyType = in.readString();
            companyDes1 = in.readString();
            companyImage = in.readString();
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDes() {
            return des;
        }

        public String getPosition() {
            return position;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getCompanyDes1() {
            return companyDes1;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        /**
         * Required by Parcelable: Android looks up this static field to rebuild Data objects and
         * arrays of them.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any new field must be written here and read in the constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeString(des);
            dest.writeString(position);
            dest.writeString(company);
            dest.writeString(companyType);
            dest.writeString(companyDes1);
            dest.writeString(companyImage);
        }
    }
}
