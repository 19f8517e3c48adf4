package com.jalvovo.qualeren.beans;

/**
 * One card of BlindList or LoopBanner, bound by fastjson from the page's items.
 */
public class BlindItemBean {
    /**
     * Field names must match the item JSON keys, since fastjson binds each one through its setter.
     */
    private String title;
    private String bg;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
