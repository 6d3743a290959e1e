/*
 * Carries one exchanged item's product and order details as twelve string fields, including price,
 * status and order number, all kept as text rather than parsed. Instances cross component
 * boundaries through a Parcel: writeToParcel flattens the fields in a fixed sequence, and the
 * protected Parcel constructor, called by CREATOR, restores them in that same sequence. toString
 * lists every field for logging.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeInfo implements Parcelable {

    private String product_image;
    private String product_type;
    private String product_id;
    private String id;
    private String product_name;
    private String rel_order_key;
    private String product_desc;
    private String order_description;
    /**
     * Status is a raw String, so comparisons against it have to use string equality rather than
     * numeric codes.
     */
    private String order_status;
    /**
     * Price is kept as a String, so any arithmetic needs a parse by the caller; this class does no
     * numeric checking.
     */
    private String order_face_price;
    private String order_no;
    private String order_waybillId;

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRel_order_key() {
        return rel_order_key;
    }

    public void setRel_order_key(String rel_order_key) {
        this.rel_order_key = rel_order_key;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getOrder_description() {
        return order_description;
    }

    public void setOrder_description(String order_description) {
        this.order_description = order_description;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_face_price() {
        return order_face_price;
    }

    public void setOrder_face_price(String order_face_price) {
        this.order_face_price = order_face_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_waybillId() {
        return order_waybillId;
    }

    public void setOrder_waybillId(String order_waybillId) {
        this.order_waybillId = order_waybillId;
    }


    /**
     * Returns 0 because no field holds a file descriptor; the parcel contents are plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_image);
        dest.writeString(this.product_type);
        dest.writeString(this.product_id);
        dest.writeString(this.id);
        dest.writeString(this.product_name);
        dest.writeString(this.rel_order_key);
        dest.writeString(this.product_desc);
        dest.writeString(this.order_description);
        dest.writeString(this.order_status);
        dest.writeString(this.order_face_price);
        dest.writeString(this.order_no);
        dest.writeString(this.order_waybillId);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public ExchangeInfo() {
    }

    /**
     * Mirrors writeToParcel. With twelve strings a mismatch throws no error; reading id before
     * product_id, for example, would swap the two values silently.
     */
    protected ExchangeInfo(Parcel in) {
        this.product_image = in.readString();
        this.product_type = in.readString();
        this.product_id = in.readString();
        this.id = in.readString();
        this.product_name = in.readString();
        this.rel_order_key = in.readString();
        this.product_desc = in.readString();
        this.order_description = in.readString();
        this.order_status = in.readString();
        this.order_face_price = in.readString();
        this.order_no = in.readString();
        this.order_waybillId = in.readString();
    }

    /**
     * Parcel looks up this static field to rebuild instances. newArray lets typed arrays and lists
     * of ExchangeInfo be created, such as the list inside ExchangeListBean.
     */
    public static final Parcelable.Creator<ExchangeInfo> CREATOR = new Parcelable.Creator<ExchangeInfo>() {
        @Override
        public ExchangeInfo createFromParcel(Parcel source) {
            return new ExchangeInfo(source);
        }

        @Override
        public ExchangeInfo[] newArray(int size) {
            return new ExchangeInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ExchangeInfo{" +
                "product_image='" + product_image + '\'' +
                ", product_type='" + product_type + '\'' +
                ", product_id='" + product_id + '\'' +
                ", id='" + id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", rel_order_key='" + rel_order_key + '\'' +
                ", product_desc='" + product_desc + '\'' +
                ", order_description='" + order_description + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_face_price='" + order_face_price + '\'' +
                ", order_no='" + order_no + '\'' +
                ", order_waybillId='" + order_waybillId + '\'' +
                '}';
    }
}
