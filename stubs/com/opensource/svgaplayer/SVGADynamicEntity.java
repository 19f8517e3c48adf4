package com.opensource.svgaplayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SVGA player's replacement images (a renderer, not rebuilt here): each image URL
 * is kept under its key.
 */
public class SVGADynamicEntity {
    private final Map<String, String> dynamicImages = new HashMap<>();

    /**
     * Only keeps the URL; the library downloads the image.
     */
    public void setDynamicImage(String url, String forKey) {
        dynamicImages.put(forKey, url);
    }

    public Map<String, String> getDynamicImages() {
        return dynamicImages;
    }
}
