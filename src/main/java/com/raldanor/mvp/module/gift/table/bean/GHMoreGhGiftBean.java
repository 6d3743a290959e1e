/*
 * Holds an int count and a list of GiftInfoTable rows; both fields are public, so callers can read
 * them directly or through the matching getters and setters.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

public class GHMoreGhGiftBean extends BaseEntity{
    public int count;
    public List<GiftInfoTable> more_gifts;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GiftInfoTable> getMore_gifts() {
        return more_gifts;
    }

    public void setMore_gifts(List<GiftInfoTable> more_gifts) {
        this.more_gifts = more_gifts;
    }
}
