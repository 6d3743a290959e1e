/*
 * Groups MyGiftTable rows into two sets, guild and pfm, each an int total next to its list. The
 * totals are public fields and the lists package-private, so totals can be read directly but lists
 * only through getters. No method ties a total to its list's size, because each is set on its own.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.mine.table.MyGiftTable;

import java.util.List;

public class GhMyGiftBean extends BaseEntity{
    /**
     * Starts at 0 until set, even when guild_data holds rows.
     */
    public int guild_total;
    List<MyGiftTable> guild_data;
    public int pfm_total;
    List<MyGiftTable> pfm_data;

    public int getPfm_total() {
        return pfm_total;
    }

    public void setPfm_total(int pfm_total) {
        this.pfm_total = pfm_total;
    }

    public List<MyGiftTable> getPfm_data() {
        return pfm_data;
    }

    public void setPfm_data(List<MyGiftTable> pfm_data) {
        this.pfm_data = pfm_data;
    }

    public int getGuild_total() {
        return guild_total;
    }

    public void setGuild_total(int guild_total) {
        this.guild_total = guild_total;
    }

    public List<MyGiftTable> getGuild_data() {
        return guild_data;
    }

    public void setGuild_data(List<MyGiftTable> guild_data) {
        this.guild_data = guild_data;
    }
}
