/*
 * Stores one recommendation entry, made of an id, an icon string, game and gift names and two
 * counts, numHave and numAll, with getter/setter access and Parcelable support. The three ints and
 * three strings are written by writeToParcel and read back by the Parcel constructor in the same
 * order, and CREATOR is the entry point the framework uses to restore them. Nothing ties numHave
 * to numAll: any pair of ints, including negatives or a numHave larger than numAll, is stored and
 * parceled as given.
 */
package com.raldanor.mvp.module.gift.table;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftGuessLikeTable implements Parcelable {

    private int guessId;
    private String icon;
    private String gameName;
    private String giftName;
    private int numHave;
    private int numAll;

    public int getGuessId() {
        return guessId;
    }

    public void setGuessId(int guessId) {
        this.guessId = guessId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getNumHave() {
        return numHave;
    }

    public void setNumHave(int numHave) {
        this.numHave = numHave;
    }

    public int getNumAll() {
        return numAll;
    }

    public void setNumAll(int numAll) {
        this.numAll = numAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: one int, three strings, then the two counts as consecutive ints; the reader
        // below relies on exactly this sequence.
        dest.writeInt(this.guessId);
        dest.writeString(this.icon);
        dest.writeString(this.gameName);
        dest.writeString(this.giftName);
        dest.writeInt(this.numHave);
        dest.writeInt(this.numAll);
    }

    public GiftGuessLikeTable() {
    }

    protected GiftGuessLikeTable(Parcel in) {
        this.guessId = in.readInt();
        this.icon = in.readString();
        this.gameName = in.readString();
        this.giftName = in.readString();
        this.numHave = in.readInt();
        this.numAll = in.readInt();
    }

    /**
     * Named CREATOR so the framework can find it; it restores entries through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GiftGuessLikeTable> CREATOR = new Parcelable.Creator<GiftGuessLikeTable>() {
        @Override
        public GiftGuessLikeTable createFromParcel(Parcel source) {
            return new GiftGuessLikeTable(source);
        }

        @Override
        public GiftGuessLikeTable[] newArray(int size) {
            return new GiftGuessLikeTable[size];
        }
    };

    public GiftGuessLikeTable(int guessId, String icon, String gameName, String giftName, int numHave, int numAll) {
        this.guessId = guessId;
        this.icon = icon;
        this.gameName = gameName;
        this.giftName = giftName;
        this.numHave = numHave;
        this.numAll = numAll;
    }
}
