/*
 * Holds the two fields returned for a claimed or viewed gift code, the numeric gift id and the key
 * string, with plain accessors on top of BaseEntity.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;

/**
 * 领取/查看礼包码的返回结果
 */
public class GiftGetBean extends BaseEntity {

    /**
     * 礼包id（由请求方回填）
     */
    private int gift_id;

    /**
     * 礼包码
     */
    private String gift_key;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }
}
