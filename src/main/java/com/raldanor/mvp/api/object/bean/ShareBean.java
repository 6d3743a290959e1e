/*
 * Groups what one share action needs: the target platform from the Umeng social library's
 * SHARE_MEDIA enum, plus a tag, a title, the text, an image address and a style. It implements
 * Serializable so it can go through Java serialization, for example as an Intent extra. It has
 * only getters, setters and a toString, and checks no value.
 */
package com.raldanor.mvp.api.object.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class ShareBean implements Serializable{
    /**
     * SHARE_MEDIA is an enum, so Java serialization stores it by constant name and restores the
     * same constant when reading.
     */
    private SHARE_MEDIA shareMedia;
    // 统计标签
    private String shareTag;

    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;
    /**
     * A free-form string; nothing here limits which values it may hold.
     */
    private String shareStyle;


    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareStyle() {
        return shareStyle;
    }

    public void setShareStyle(String shareStyle) {
        this.shareStyle = shareStyle;
    }

    @Override
    public String toString() {
        // Prints every field, with each string field in single quotes.
        return "ShareBean{" +
                "shareMedia=" + shareMedia +
                ", shareTag='" + shareTag + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareImgUrl='" + shareImgUrl + '\'' +
                ", shareStyle='" + shareStyle + '\'' +
                '}';
    }
}
