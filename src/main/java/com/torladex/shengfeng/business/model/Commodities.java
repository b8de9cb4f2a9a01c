/*
 * Holds a status code and a list of item records, where each record is a flat set of String fields
 * with plain getters and setters. Only the nested record type implements Parcelable, so single
 * records or lists of them can be passed through an Android Parcel while the outer holder cannot.
 * The record's Parcel constructor reads its 61 strings in exactly the order writeToParcel writes
 * them. That shared order is the rule every change must keep: adding, removing or reordering a
 * field in one place but not the other shifts every later value into the wrong field.
 */
package com.torladex.shengfeng.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer holder with no Parcel support of its own, so moving its data through a Parcel means
 * passing the content list of records rather than this object.
 */
public class Commodities{

    /**
     * An int, so it reads 0 until setStatus is called; nothing in this class gives meaning to
     * particular values.
     */
    private int status;
    /**
     * Stays null until setContent is called, and getContent hands back this same reference, so
     * callers must null-check it and any change they make to the returned list changes this
     * object's list.
     */
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One item record. Its only declared constructor takes a Parcel, so Java supplies no
     * no-argument constructor, and Parcel-based creation goes through CREATOR.
     */
    public static class ContentBean implements Parcelable {

        /**
         * All 61 fields are Strings, including counts such as coupon_total_count and times such as
         * coupon_end_time; nothing here parses or checks them, so any arithmetic, comparison or
         * date handling must parse the text first and cope with null or malformed values.
         */
        private String code;
        private String type_one_id;
        private String tao_id;
        private String title;
        private String jianjie;
        private String pict_url;
        private String user_type;
        private String seller_id;
        private String shop_dsr;
        private String volume;
        private String size;
        private String quanhou_jiage;
        private String date_time_yongjin;
        private String tkrate3;
        private String yongjin_type;
        /**
         * The coupon fields are stored independently: nothing ties coupon_remain_count to
         * coupon_total_count or requires coupon_start_time to come before coupon_end_time, so
         * callers comparing them must do their own checks.
         */
        private String coupon_id;
        private String coupon_start_time;
        private String coupon_end_time;
        private String coupon_info_money;
        private String coupon_total_count;
        private String coupon_remain_count;
        private String coupon_info;
        private String juhuasuan;
        private String taoqianggou;
        private String haitao;
        private String jiyoujia;
        private String jinpaimaijia;
        private String pinpai;
        private String pinpai_name;
        private String yunfeixian;
        private String nick;
        private String small_images;
        private String white_image;
        private String tao_title;
        private String provcity;
        private String shop_title;
        private String zhibo_url;
        private String sellCount;
        private String commentCount;
        private String favcount;
        private String score1;
        private String score2;
        private String score3;
        private String creditLevel;
        private String shopIcon;
        private String pcDescContent;
        private String item_url;
        private String category_id;
        private String category_name;
        private String level_one_category_id;
        private String level_one_category_name;
        private String tkfee3;
        private String biaoqian;
        private String tag;
        private String date_time;
        /**
         * The presale fields are likewise independent strings with no ordering enforced between
         * the start and end values or between the tail and main periods.
         */
        private String presale_discount_fee_text;
        private String presale_tail_end_time;
        private String presale_tail_start_time;
        private String presale_end_time;
        private String presale_start_time;
        private String presale_deposit;

        /**
         * Rebuilds a record from a Parcel that writeToParcel filled. Each readString consumes the
         * next string at the Parcel's current position, so the position must sit at the start of
         * this record's 61 strings. A null that writeString wrote comes back as null, so fields
         * that were never set stay null after the round trip rather than turning into empty text.
         */
        protected ContentBean(Parcel in) {
            // The first read must match the first write in writeToParcel (code); every following
            // read continues in the same declaration order, one string per field.
            code = in.readString();
            type_one_id = in.readString();
            tao_id = in.readString();
            title = in.readString();
            jianjie = in.readString();
            pict_url = in.readString();
            user_type = in.readString();
            seller_id = in.readString();
            shop_dsr = in.readString();
            volume = in.readString();
            size = in.readString();
            quanhou_jiage = in.readString();
            date_time_yongjin = in.readString();
            tkrate3 = in.readString();
            yongjin_type = in.readString();
            coupon_id = in.readString();
            coupon_start_time = in.readString();
            coupon_end_time = in.readString();
            coupon_info_money = in.readString();
            coupon_total_count = in.readString();
            coupon_remain_count = in.readString();
            coupon_info = in.readString();
            juhuasuan = in.readString();
            taoqianggou = in.readString();
            haitao = in.readString();
            jiyoujia = in.readString();
            jinpaimaijia = in.readString();
            pinpai = in.readString();
            pinpai_name = in.readString();
            yunfeixian = in.readString();
            nick = in.readString();
            small_images = in.readString();
            white_image = in.readString();
            tao_title = in.readString();
            provcity = in.readString();
            shop_title = in.readString();
            zhibo_url = in.readString();
            sellCount = in.readString();
            commentCount = in.readString();
            favcount = in.readString();
            score1 = in.readString();
            score2 = in.readString();
            score3 = in.readString();
            creditLevel = in.readString();
            shopIcon = in.readString();
            pcDescContent = in.readString();
            item_url = in.readString();
            category_id = in.readString();
            category_name = in.readString();
            level_one_category_id = in.readString();
            level_one_category_name = in.readString();
            tkfee3 = in.readString();
            biaoqian = in.readString();
            tag = in.readString();
            date_time = in.readString();
            presale_discount_fee_text = in.readString();
            presale_tail_end_time = in.readString();
            presale_tail_start_time = in.readString();
            presale_end_time = in.readString();
            presale_start_time = in.readString();
            // The 61st and last read, pairing with the last write of presale_deposit; afterwards
            // the position sits just past this record, so the next record in a parcelled list
            // starts where it should.
            presale_deposit = in.readString();
        }

        /**
         * Getters and setters in this class return or replace the field directly with no
         * validation or trimming, so a null or empty value passed to a setter is stored as is and
         * later written to the Parcel unchanged.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * If a new field is added alongside accessor pairs like this one, it also needs a matching
         * readString in the constructor and writeString in writeToParcel at the same position, or
         * it is silently lost when the record crosses a Parcel.
         */
        public String getType_one_id() {
            return type_one_id;
        }

        public void setType_one_id(String type_one_id) {
            this.type_one_id = type_one_id;
        }

        public String getTao_id() {
            return tao_id;
        }

        public void setTao_id(String tao_id) {
            this.tao_id = tao_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getShop_dsr() {
            return shop_dsr;
        }

        public void setShop_dsr(String shop_dsr) {
            this.shop_dsr = shop_dsr;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Returned exactly as stored text; no rounding, currency formatting or numeric conversion
         * happens here.
         */
        public String getQuanhou_jiage() {
            return quanhou_jiage;
        }

        public void setQuanhou_jiage(String quanhou_jiage) {
            this.quanhou_jiage = quanhou_jiage;
        }

        public String getDate_time_yongjin() {
            return date_time_yongjin;
        }

        public void setDate_time_yongjin(String date_time_yongjin) {
            this.date_time_yongjin = date_time_yongjin;
        }

        public String getTkrate3() {
            return tkrate3;
        }

        public void setTkrate3(String tkrate3) {
            this.tkrate3 = tkrate3;
        }

        public String getYongjin_type() {
            return yongjin_type;
        }

        public void setYongjin_type(String yongjin_type) {
            this.yongjin_type = yongjin_type;
        }

        /**
         * coupon_id is only kept as text; nothing here checks that it is present when the other
         * coupon fields are.
         */
        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        /**
         * Returned as raw text in whatever format it was set; comparing it with coupon_end_time
         * needs parsing by the caller.
         */
        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getCoupon_info_money() {
            return coupon_info_money;
        }

        public void setCoupon_info_money(String coupon_info_money) {
            this.coupon_info_money = coupon_info_money;
        }

        public String getCoupon_total_count() {
            return coupon_total_count;
        }

        public void setCoupon_total_count(String coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }

        /**
         * A String, so a caller checking whether anything remains must parse it and decide how to
         * treat null or non-numeric text.
         */
        public String getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(String coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getJuhuasuan() {
            return juhuasuan;
        }

        public void setJuhuasuan(String juhuasuan) {
            this.juhuasuan = juhuasuan;
        }

        public String getTaoqianggou() {
            return taoqianggou;
        }

        public void setTaoqianggou(String taoqianggou) {
            this.taoqianggou = taoqianggou;
        }

        public String getHaitao() {
            return haitao;
        }

        public void setHaitao(String haitao) {
            this.haitao = haitao;
        }

        public String getJiyoujia() {
            return jiyoujia;
        }

        public void setJiyoujia(String jiyoujia) {
            this.jiyoujia = jiyoujia;
        }

        public String getJinpaimaijia() {
            return jinpaimaijia;
        }

        public void setJinpaimaijia(String jinpaimaijia) {
            this.jinpaimaijia = jinpaimaijia;
        }

        public String getPinpai() {
            return pinpai;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public String getPinpai_name() {
            return pinpai_name;
        }

        public void setPinpai_name(String pinpai_name) {
            this.pinpai_name = pinpai_name;
        }

        public String getYunfeixian() {
            return yunfeixian;
        }

        public void setYunfeixian(String yunfeixian) {
            this.yunfeixian = yunfeixian;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * A single String rather than a list, so any splitting into several values is left to the
         * caller.
         */
        public String getSmall_images() {
            return small_images;
        }

        public void setSmall_images(String small_images) {
            this.small_images = small_images;
        }

        public String getWhite_image() {
            return white_image;
        }

        public void setWhite_image(String white_image) {
            this.white_image = white_image;
        }

        public String getTao_title() {
            return tao_title;
        }

        public void setTao_title(String tao_title) {
            this.tao_title = tao_title;
        }

        public String getProvcity() {
            return provcity;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getZhibo_url() {
            return zhibo_url;
        }

        public void setZhibo_url(String zhibo_url) {
            this.zhibo_url = zhibo_url;
        }

        /**
         * sellCount, commentCount and favcount are all strings; sorting records by them as text
         * would order "9" after "10", so parse before sorting.
         */
        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getFavcount() {
            return favcount;
        }

        public void setFavcount(String favcount) {
            this.favcount = favcount;
        }

        /**
         * score1, score2 and score3 are three separate strings with no combined value computed
         * anywhere in this class.
         */
        public String getScore1() {
            return score1;
        }

        public void setScore1(String score1) {
            this.score1 = score1;
        }

        public String getScore2() {
            return score2;
        }

        public void setScore2(String score2) {
            this.score2 = score2;
        }

        public String getScore3() {
            return score3;
        }

        public void setScore3(String score3) {
            this.score3 = score3;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(String creditLevel) {
            this.creditLevel = creditLevel;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
        }

        public String getPcDescContent() {
            return pcDescContent;
        }

        public void setPcDescContent(String pcDescContent) {
            this.pcDescContent = pcDescContent;
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getLevel_one_category_id() {
            return level_one_category_id;
        }

        public void setLevel_one_category_id(String level_one_category_id) {
            this.level_one_category_id = level_one_category_id;
        }

        public String getLevel_one_category_name() {
            return level_one_category_name;
        }

        public void setLevel_one_category_name(String level_one_category_name) {
            this.level_one_category_name = level_one_category_name;
        }

        public String getTkfee3() {
            return tkfee3;
        }

        public void setTkfee3(String tkfee3) {
            this.tkfee3 = tkfee3;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Kept as set, with no parsing or time zone handling.
         */
        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        /**
         * Unlike the other presale fields this one is returned as free text; nothing here derives
         * it from presale_deposit or other values.
         */
        public String getPresale_discount_fee_text() {
            return presale_discount_fee_text;
        }

        public void setPresale_discount_fee_text(String presale_discount_fee_text) {
            this.presale_discount_fee_text = presale_discount_fee_text;
        }

        public String getPresale_tail_end_time() {
            return presale_tail_end_time;
        }

        public void setPresale_tail_end_time(String presale_tail_end_time) {
            this.presale_tail_end_time = presale_tail_end_time;
        }

        public String getPresale_tail_start_time() {
            return presale_tail_start_time;
        }

        public void setPresale_tail_start_time(String presale_tail_start_time) {
            this.presale_tail_start_time = presale_tail_start_time;
        }

        public String getPresale_end_time() {
            return presale_end_time;
        }

        public void setPresale_end_time(String presale_end_time) {
            this.presale_end_time = presale_end_time;
        }

        public String getPresale_start_time() {
            return presale_start_time;
        }

        public void setPresale_start_time(String presale_start_time) {
            this.presale_start_time = presale_start_time;
        }

        public String getPresale_deposit() {
            return presale_deposit;
        }

        public void setPresale_deposit(String presale_deposit) {
            this.presale_deposit = presale_deposit;
        }

        /**
         * The factory Android uses to unmarshal records; the framework looks it up by reflection
         * as a public static final field named CREATOR, so renaming or making it non-static breaks
         * unparcelling.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which consumes exactly this record's 61
                // strings.
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for the framework
                // to fill; for size 3 the result is three null entries.
                return new ContentBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors or other special objects are written,
            // which holds because only strings go into the Parcel.
            return 0;
        }

        /**
         * Writes the 61 fields as strings in declaration order, the same order the Parcel
         * constructor reads them; flags is not used, since plain strings need no special write
         * handling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First value written, read back first by the constructor into code.
            dest.writeString(code);
            dest.writeString(type_one_id);
            dest.writeString(tao_id);
            dest.writeString(title);
            dest.writeString(jianjie);
            dest.writeString(pict_url);
            dest.writeString(user_type);
            dest.writeString(seller_id);
            dest.writeString(shop_dsr);
            dest.writeString(volume);
            dest.writeString(size);
            dest.writeString(quanhou_jiage);
            dest.writeString(date_time_yongjin);
            dest.writeString(tkrate3);
            dest.writeString(yongjin_type);
            dest.writeString(coupon_id);
            dest.writeString(coupon_start_time);
            dest.writeString(coupon_end_time);
            dest.writeString(coupon_info_money);
            dest.writeString(coupon_total_count);
            dest.writeString(coupon_remain_count);
            dest.writeString(coupon_info);
            dest.writeString(juhuasuan);
            dest.writeString(taoqianggou);
            dest.writeString(haitao);
            dest.writeString(jiyoujia);
            dest.writeString(jinpaimaijia);
            dest.writeString(pinpai);
            dest.writeString(pinpai_name);
            dest.writeString(yunfeixian);
            dest.writeString(nick);
            dest.writeString(small_images);
            dest.writeString(white_image);
            dest.writeString(tao_title);
            dest.writeString(provcity);
            dest.writeString(shop_title);
            dest.writeString(zhibo_url);
            dest.writeString(sellCount);
            dest.writeString(commentCount);
            dest.writeString(favcount);
            dest.writeString(score1);
            dest.writeString(score2);
            dest.writeString(score3);
            dest.writeString(creditLevel);
            dest.writeString(shopIcon);
            dest.writeString(pcDescContent);
            dest.writeString(item_url);
            dest.writeString(category_id);
            dest.writeString(category_name);
            dest.writeString(level_one_category_id);
            dest.writeString(level_one_category_name);
            dest.writeString(tkfee3);
            dest.writeString(biaoqian);
            dest.writeString(tag);
            dest.writeString(date_time);
            dest.writeString(presale_discount_fee_text);
            dest.writeString(presale_tail_end_time);
            dest.writeString(presale_tail_start_time);
            dest.writeString(presale_end_time);
            dest.writeString(presale_start_time);
            // Last value written, pairing with the last readString in the constructor.
            dest.writeString(presale_deposit);
        }
    }
}
