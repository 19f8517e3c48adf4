package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player's view (a renderer, not rebuilt here): it shows a drawable of the
 * video, keeps the loop count and starts the drawable it shows.
 */
public class SVGAImageView extends ImageView {
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem));
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    /**
     * Ignores loops, unlike the library, which honors them.
     */
    public void startAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
