/*
 * Holds lists of category, tag and game records alongside the state and error strings inherited
 * from BaseEntity, and lets the object travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair. The CREATOR calls that constructor, which
 * must read values back in exactly the order they were written. The three lists are also what
 * CategoryListBeanTableDao stores in its table.
 */
package com.raldanor.mvp.api.object.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.CategoryInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.GameTag;
import com.raldanor.mvp.api.object.bean.BaseEntity;

import java.util.List;

public class CategoryListBeanTable extends BaseEntity implements Parcelable {
    private List<CategoryInfo> category;

    public List<CategoryInfo> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryInfo> category) {
        this.category = category;
    }

    public List<GameTag> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<GameTag> tag_list) {
        this.tag_list = tag_list;
    }

    public List<GameInfo> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameInfo> game_list) {
        this.game_list = game_list;
    }

    private List<GameTag> tag_list;
    private List<GameInfo> game_list;

    /**
     * Keeps the given list references as they are. Null is accepted for any of them, and it is
     * what the DAO passes when a column is NULL.
     */
    public CategoryListBeanTable(List<CategoryInfo> category, List<GameTag> tag_list, List<GameInfo> game_list) {
        this.category = category;
        this.tag_list = tag_list;
        this.game_list = game_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.category);
        dest.writeTypedList(this.tag_list);
        dest.writeTypedList(this.game_list);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
    }

    public CategoryListBeanTable() {
    }

    /**
     * Reads in the order writeToParcel wrote. A list written as null by writeTypedList comes back
     * as null from createTypedArrayList.
     */
    protected CategoryListBeanTable(Parcel in) {
        this.category = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.tag_list = in.createTypedArrayList(GameTag.CREATOR);
        this.game_list = in.createTypedArrayList(GameInfo.CREATOR);
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
    }

    @Override
    public String toString() {
        return "CategoryListBeanTable{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", category=" + category +
                ", tag_list=" + tag_list +
                ", game_list=" + game_list +
                '}';
    }

    public static final Creator<CategoryListBeanTable> CREATOR = new Creator<CategoryListBeanTable>() {
        @Override
        public CategoryListBeanTable createFromParcel(Parcel source) {
            return new CategoryListBeanTable(source);
        }

        @Override
        public CategoryListBeanTable[] newArray(int size) {
            return new CategoryListBeanTable[size];
        }
    };
}
