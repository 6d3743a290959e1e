/*
 * Holds one product record with its images, names, prices, sale flags, remaining count, the user's
 * remaining balance and several time strings, and carries it between Android components as a
 * Parcelable. Plain getters and setters let a caller or a mapper fill the fields. writeToParcel
 * flattens them into a Parcel in one fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. toString lists every field for logging.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductInfo implements Parcelable {

    private int id;  //商品id

    /**
     * Declared as an ArrayList so the Parcel constructor can assign the result of
     * createStringArrayList directly; null is allowed and comes back as null after a round trip.
     */
    private ArrayList<String> product_listimgs;  //轮播图片

    private String product_image;  //缩略图

    private String product_name;  //商品名

    private String product_type;  //商品类型

    private String product_desc;  //描述


    /**
     * Both prices are longs and are written and read with writeLong and readLong, so changing
     * either type means changing both sides of the Parcel code together.
     */
    private long product_face_price;  //面值


    private long product_actual_price;  //需要兑换的铜币总数


    private int product_active_yn;  //商品上下架


    private int product_status;  //商品状态

    private int product_remain_cnt;  //该批次商品剩余情况


    /**
     * A long here, while ShopListBean keeps its own user_bonus as an int, so copying from that
     * class into this one widens the value but copying back narrows it.
     */
    private long user_bonus;  //用户剩余铜币

    private String product_recommend_image;  //首页展示图片地址


    /**
     * The time fields, server_system_time included, stay raw strings; nothing in this class parses
     * or compares them.
     */
    private String product_onshow_time;  //商品上架时间


    private String product_start_time;  //商品开始时间


    private String product_end_time;  //商品发布截止时间

    private String server_system_time;   //系统时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<String> getProduct_listimgs() {
        return product_listimgs;
    }

    public void setProduct_listimgs(ArrayList<String> product_listimgs) {
        this.product_listimgs = product_listimgs;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }


    public long getProduct_face_price() {
        return product_face_price;
    }

    public void setProduct_face_price(long product_face_price) {
        this.product_face_price = product_face_price;
    }


    public long getProduct_actual_price() {
        return product_actual_price;
    }

    public void setProduct_actual_price(long product_actual_price) {
        this.product_actual_price = product_actual_price;
    }

    public int getProduct_active_yn() {
        return product_active_yn;
    }

    public void setProduct_active_yn(int product_active_yn) {
        this.product_active_yn = product_active_yn;
    }

    public int getProduct_status() {
        return product_status;
    }

    public void setProduct_status(int product_status) {
        this.product_status = product_status;
    }

    public int getProduct_remain_cnt() {
        return product_remain_cnt;
    }

    public void setProduct_remain_cnt(int product_remain_cnt) {
        this.product_remain_cnt = product_remain_cnt;
    }

    public long getUser_bonus() {
        return user_bonus;
    }

    public void setUser_bonus(long user_bonus) {
        this.user_bonus = user_bonus;
    }

    public String getProduct_recommend_image() {
        return product_recommend_image;
    }

    public void setProduct_recommend_image(String product_recommend_image) {
        this.product_recommend_image = product_recommend_image;
    }

    public String getProduct_onshow_time() {
        return product_onshow_time;
    }

    public void setProduct_onshow_time(String product_onshow_time) {
        this.product_onshow_time = product_onshow_time;
    }

    public String getProduct_start_time() {
        return product_start_time;
    }

    public void setProduct_start_time(String product_start_time) {
        this.product_start_time = product_start_time;
    }

    public String getProduct_end_time() {
        return product_end_time;
    }

    public void setProduct_end_time(String product_end_time) {
        this.product_end_time = product_end_time;
    }

    public String getServer_system_time() {
        return server_system_time;
    }

    public void setServer_system_time(String server_system_time) {
        this.server_system_time = server_system_time;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeStringList(this.product_listimgs);
        dest.writeString(this.product_image);
        dest.writeString(this.product_name);
        dest.writeString(this.product_type);
        dest.writeString(this.product_desc);
        dest.writeLong(this.product_face_price);
        dest.writeLong(this.product_actual_price);
        dest.writeInt(this.product_active_yn);
        dest.writeInt(this.product_status);
        dest.writeInt(this.product_remain_cnt);
        dest.writeLong(this.user_bonus);
        dest.writeString(this.product_recommend_image);
        dest.writeString(this.product_onshow_time);
        dest.writeString(this.product_start_time);
        dest.writeString(this.product_end_time);
        dest.writeString(this.server_system_time);
    }

    /**
     * No-argument constructor for code that builds the object and then fills it through setters;
     * every field starts at null or zero.
     */
    public ProductInfo() {
    }

    /**
     * Mirror of writeToParcel: each read consumes exactly what the matching write produced, from
     * id through server_system_time. It is protected so that instances are rebuilt from a Parcel
     * only through CREATOR or a subclass.
     */
    protected ProductInfo(Parcel in) {
        this.id = in.readInt();
        // A list that writeStringList wrote as null is read back here as null, not as an empty
        // list.
        this.product_listimgs = in.createStringArrayList();
        this.product_image = in.readString();
        this.product_name = in.readString();
        this.product_type = in.readString();
        this.product_desc = in.readString();
        this.product_face_price = in.readLong();
        this.product_actual_price = in.readLong();
        this.product_active_yn = in.readInt();
        this.product_status = in.readInt();
        this.product_remain_cnt = in.readInt();
        this.user_bonus = in.readLong();
        this.product_recommend_image = in.readString();
        this.product_onshow_time = in.readString();
        this.product_start_time = in.readString();
        this.product_end_time = in.readString();
        this.server_system_time = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a ProductInfo,
     * including when ShopListBean passes it to createTypedArrayList for its recommend list.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            // Only allocates an array of nulls of the requested size for the framework to fill.
            return new ProductInfo[size];
        }
    };

    @Override
    public String toString() {
        // The five descriptive strings are wrapped in single quotes while the four time strings
        // are not, so a null time prints as a bare null.
        return "ProductInfo{" +
                "id=" + id +
                ", product_listimgs=" + product_listimgs +
                ", product_image='" + product_image + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_type='" + product_type + '\'' +
                ", product_desc='" + product_desc + '\'' +
                ", product_face_price=" + product_face_price +
                ", product_actual_price=" + product_actual_price +
                ", product_active_yn=" + product_active_yn +
                ", product_status=" + product_status +
                ", product_remain_cnt=" + product_remain_cnt +
                ", user_bonus=" + user_bonus +
                ", product_recommend_image='" + product_recommend_image + '\'' +
                ", product_onshow_time=" + product_onshow_time +
                ", product_start_time=" + product_start_time +
                ", product_end_time=" + product_end_time +
                ", server_system_time=" + server_system_time +
                '}';
    }
}
