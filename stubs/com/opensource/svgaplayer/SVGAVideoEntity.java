package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's decoded video (a renderer, not rebuilt here): it keeps the bytes
 * read from the source; no frames are decoded.
 */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
