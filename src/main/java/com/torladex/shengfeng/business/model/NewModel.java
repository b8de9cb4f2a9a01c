/*
 * Mirrors the nested JSON of a news search answer down to its item list; the field name
 * showapi_res_body must stay as it is because it is the JSON key. Items and their image entries
 * implement Parcelable, so one item can be handed between screens together with its images.
 */
package com.torladex.shengfeng.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the news search: showapi_res_body.pagebean.contentlist holds the items.
 */
public class NewModel {

    /**
     * Null when the answer lacks this object, so callers walking down to contentlist must check
     * each level.
     */
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {

            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            /**
             * One news item. It goes through a Parcel to the detail screen and through Gson into
             * the local collection and like lists.
             */
            public static class ContentlistBean implements Parcelable {

                private String id;
                private String title;
                private String source;
                private String pubDate;
                private String content;
                /**
                 * May be null when the item has no images.
                 */
                private List<ImageurlsBean> imageurls;

                public ContentlistBean() {
                }

                /**
                 * Reads fields in the order writeToParcel writes them: five strings, then the
                 * image list. Moving a line in one method without the other puts values into the
                 * wrong fields.
                 */
                protected ContentlistBean(Parcel in) {
                    id = in.readString();
                    title = in.readString();
                    source = in.readString();
                    pubDate = in.readString();
                    content = in.readString();
                    // writeTypedList writes a null list as a marker that createTypedArrayList
                    // turns back into null, so an item without images is still null, not empty,
                    // after the trip.
                    imageurls = in.createTypedArrayList(ImageurlsBean.CREATOR);
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSource() {
                    return source;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public String getContent() {
                    return content;
                }

                public List<ImageurlsBean> getImageurls() {
                    return imageurls;
                }

                /**
                 * Lets Android rebuild items, and arrays of items, from a Parcel; the name CREATOR
                 * is required.
                 */
                public static final Creator<ContentlistBean> CREATOR = new Creator<ContentlistBean>() {
                    @Override
                    public ContentlistBean createFromParcel(Parcel in) {
                        return new ContentlistBean(in);
                    }

                    @Override
                    public ContentlistBean[] newArray(int size) {
                        return new ContentlistBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(title);
                    dest.writeString(source);
                    dest.writeString(pubDate);
                    dest.writeString(content);
                    // Each image is written through its own writeToParcel, so the reader must use
                    // ImageurlsBean.CREATOR, as the constructor does.
                    dest.writeTypedList(imageurls);
                }

                /**
                 * One image address, Parcelable so that it can sit inside a parceled item.
                 */
                public static class ImageurlsBean implements Parcelable {

                    private String url;

                    public ImageurlsBean() {
                    }

                    /**
                     * Reads back the single string written by writeToParcel.
                     */
                    protected ImageurlsBean(Parcel in) {
                        url = in.readString();
                    }

                    public String getUrl() {
                        return url;
                    }

                    public static final Creator<ImageurlsBean> CREATOR = new Creator<ImageurlsBean>() {
                        @Override
                        public ImageurlsBean createFromParcel(Parcel in) {
                            return new ImageurlsBean(in);
                        }

                        @Override
                        public ImageurlsBean[] newArray(int size) {
                            return new ImageurlsBean[size];
                        }
                    };

                    /**
                     * Zero because neither class puts file descriptors in the Parcel.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(url);
                    }
                }
            }
        }
    }
}
