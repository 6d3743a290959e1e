/*
 * Serializable delivery-address record, so it can be put in an Intent extra or a Bundle. Besides
 * the address fields it carries an operation code in type.
 */
package com.raldanor.mvp.module.mine.table;

import java.io.Serializable;

/**
 * 收货地址
 * type 为 addressAction 的操作：1=查询列表，2=新增，3=修改，4=删除，5=设为默认
 */
public class AddressBean implements Serializable {

    private int id;
    /**
     * Chooses the operation the bean is sent for, not a kind of address, e.g. 3 for an edit;
     * nothing here checks the range.
     */
    private int type;
    private String consignee;
    private String phone;
    private String province;
    private String address;
    /**
     * Held as an int, not a boolean; no setter limits it to 0 or 1.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
