/*
 * Describes one order: a list of product image strings, the product name and description, an int
 * actual price, the order and express numbers, an int status and an express name. writeToParcel
 * flattens them in declaration order, the Parcel constructor called by CREATOR reads them back the
 * same way, and toString renders every field for logging.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo implements Parcelable {
    private List<String> product_listimgs;
    private String product_name;
    private String order_description;
    /**
     * Unlike ExchangeInfo's String price, this is an int, so it holds 0 when never set.
     */
    private int order_actual_price;
    private String order_no;
    private String order_express_orderno;
    /**
     * An int status is 0 on a fresh instance, so 0 cannot be told apart from an unset value.
     */
    private int order_status;
    private String order_express_name;

    public List<String> getProduct_listimgs() {
        return product_listimgs;
    }

    public void setProduct_listimgs(List<String> product_listimgs) {
        this.product_listimgs = product_listimgs;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getOrder_description() {
        return order_description;
    }

    public void setOrder_description(String order_description) {
        this.order_description = order_description;
    }

    public int getOrder_actual_price() {
        return order_actual_price;
    }

    public void setOrder_actual_price(int order_actual_price) {
        this.order_actual_price = order_actual_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_express_orderno() {
        return order_express_orderno;
    }

    public void setOrder_express_orderno(String order_express_orderno) {
        this.order_express_orderno = order_express_orderno;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_express_name() {
        return order_express_name;
    }

    public void setOrder_express_name(String order_express_name) {
        this.order_express_name = order_express_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores the count and then each string; a null list is stored as a count
        // of -1 and read back as null by createStringArrayList.
        dest.writeStringList(this.product_listimgs);
        dest.writeString(this.product_name);
        dest.writeString(this.order_description);
        dest.writeInt(this.order_actual_price);
        dest.writeString(this.order_no);
        dest.writeString(this.order_express_orderno);
        dest.writeInt(this.order_status);
        dest.writeString(this.order_express_name);
    }

    public OrderInfo() {
    }

    /**
     * Reads follow the write sequence: list, two strings, int, two strings, int, string. Because
     * ints and strings are mixed, a misplaced read does not just swap two values but throws off
     * every field after it.
     */
    protected OrderInfo(Parcel in) {
        this.product_listimgs = in.createStringArrayList();
        this.product_name = in.readString();
        this.order_description = in.readString();
        this.order_actual_price = in.readInt();
        this.order_no = in.readString();
        this.order_express_orderno = in.readString();
        this.order_status = in.readInt();
        this.order_express_name = in.readString();
    }

    /**
     * Parcel finds this static field by name; newArray lets typed arrays of OrderInfo be
     * allocated.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    @Override
    public String toString() {
        return "OrderInfo{" +
                "product_listimgs=" + product_listimgs +
                ", product_name='" + product_name + '\'' +
                ", order_description='" + order_description + '\'' +
                ", order_actual_price=" + order_actual_price +
                ", order_no=" + order_no +
                ", order_express_orderno='" + order_express_orderno + '\'' +
                ", order_status=" + order_status +
                ", order_express_name='" + order_express_name + '\'' +
                '}';
    }
}
