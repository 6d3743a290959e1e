/*
 * Carries search results in guild and pfm groups, each an int count plus a list of GiftInfoTable
 * rows. Counts are public and lists package-private, and no method keeps a count equal to its
 * list's size.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

public class GhSearchGiftBean extends BaseEntity{
    public int guild_count;
    List<GiftInfoTable> guild_gifts;

    public int getPfm_count() {
        return pfm_count;
    }

    public void setPfm_count(int pfm_count) {
        this.pfm_count = pfm_count;
    }

    public List<GiftInfoTable> getPfm_gifts() {
        return pfm_gifts;
    }

    public void setPfm_gifts(List<GiftInfoTable> pfm_gifts) {
        this.pfm_gifts = pfm_gifts;
    }

    /**
     * Declared after its accessors, but Java field order does not change how the pfm getters and
     * setters above use it.
     */
    public int pfm_count;
    List<GiftInfoTable> pfm_gifts;

    public int getGuild_count() {
        return guild_count;
    }

    public void setGuild_count(int guild_count) {
        this.guild_count = guild_count;
    }

    public List<GiftInfoTable> getGuild_gifts() {
        return guild_gifts;
    }

    public void setGuild_gifts(List<GiftInfoTable> guild_gifts) {
        this.guild_gifts = guild_gifts;
    }
}
