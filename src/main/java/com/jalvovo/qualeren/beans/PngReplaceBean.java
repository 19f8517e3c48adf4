package com.jalvovo.qualeren.beans;

/**
 * An image that replaces the SVGA layer under key, bound by fastjson from SvgaPlayer.loadAnimation.
 */
public class PngReplaceBean {
    /**
     * Bound by setter name, so the JSON keys must be exactly key and img; other keys are ignored.
     */
    private String key;
    private String img;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
