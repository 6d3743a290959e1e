/*
 * Plain data holder for a saved photo: an image source and a title, each readable and writable,
 * with a toString listing both.
 */
package com.raldanor.mvp.api.object.table;

/**
 * 图片收藏
 */
public class BeautyPhotoInfo {

    /**
     * Used as the IMGSRC primary key in BeautyPhotoInfoDao, so two stored photos cannot share a
     * source.
     */
    private String imgsrc;
    private String title;

    public BeautyPhotoInfo() {
    }

    public BeautyPhotoInfo(String imgsrc, String title) {
        this.imgsrc = imgsrc;
        this.title = title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BeautyPhotoInfo{" +
                "imgsrc='" + imgsrc + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
