/*
 * Wraps one list of GiftGameInfoTable rows. The field is package-private, so code outside this
 * package reaches it only through the getter and setter.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;

import java.util.List;

public class GHMorePtGiftBean extends BaseEntity{
    List<GiftGameInfoTable> more_gifts;

    public List<GiftGameInfoTable> getMore_gifts() {
        return more_gifts;
    }

    public void setMore_gifts(List<GiftGameInfoTable> more_gifts) {
        this.more_gifts = more_gifts;
    }
}
