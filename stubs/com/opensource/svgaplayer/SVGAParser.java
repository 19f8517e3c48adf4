package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the SVGA player's parser (a renderer, not rebuilt here): it reads the URL's bytes
 * off the main thread and answers on the main thread; no frames are decoded.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /**
     * The third argument, a play callback, is not used by this stand-in.
     */
    public void decodeFromURL(URL url, ParseCompletion callback, Object playCallback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                SVGAVideoEntity videoItem = new SVGAVideoEntity(in.readAllBytes());
                mainHandler.post(() -> callback.onComplete(videoItem));
            } catch (Exception e) {
                mainHandler.post(callback::onError);
            }
        }).start();
    }
}
