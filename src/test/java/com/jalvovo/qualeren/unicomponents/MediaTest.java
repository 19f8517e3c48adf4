/*
 * Checks that SvgaPlayer decodes a file, plays with the set loop count, swaps layer images while
 * playing, restarts on resume, and ignores bad sources and images sent too early. It also checks
 * that ImageApngComponent shows the bundled APNG for paths with and without a leading slash and
 * keeps it for an empty src. Glide is reset after each test.
 */
package com.jalvovo.qualeren.unicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.jalvovo.qualeren.Page;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.qualeren.imageapng.ImageApngComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Page page = new Page();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Writes a three-byte temporary file and returns it as a file URI; the test expects the video
     * item's data to hold those 3 bytes.
     */
    private static String svgaFile() throws Exception {
        File file = File.createTempFile("anim", ".svga");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.toURI().toString();
    }

    private static SVGADrawable shown(SVGAImageView view) {
        return (SVGADrawable) view.getDrawable();
    }

    @Test
    public void svgaPlayerDecodesPlaysSwapsImagesAndResumes() throws Exception {
        SvgaPlayer player = new SvgaPlayer(page.instance, null, null);
        SVGAImageView view = (SVGAImageView) page.mount(player);
        player.setPlayCount(3);
        // The loop count applies before any source is given.
        assertEquals(3, view.getLoops());
        player.initAnimation(svgaFile());
        Page.await(() -> view.getDrawable() != null);
        assertEquals(3, shown(view).getVideoItem().getData().length);
        assertTrue(shown(view).isRunning());

        player.loadAnimation(JSONArray.parseArray("[{\"key\":\"avatar\",\"img\":\"file:///a.png\"},{\"key\":\"name\",\"img\":\"file:///b.png\"}]"));
        // Each key maps to its image on the drawable's dynamic item, and playback keeps running.
        assertEquals(Map.of("avatar", "file:///a.png", "name", "file:///b.png"), shown(view).getDynamicItem().getDynamicImages());
        assertTrue(shown(view).isRunning());

        // Resume must restart a stopped animation.
        shown(view).stop();
        player.onActivityResume();
        assertTrue(shown(view).isRunning());
    }

    @Test
    public void svgaPlayerLeavesTheViewForBadSourcesAndEarlyImages() throws Exception {
        SvgaPlayer player = new SvgaPlayer(page.instance, null, null);
        SVGAImageView view = (SVGAImageView) page.mount(player);
        // Images sent before any animation, and empty, null, malformed and missing sources, must
        // all leave no drawable; the real sleep gives background loading time to fail before the
        // looper runs. A valid file afterwards still plays.
        player.loadAnimation(JSONArray.parseArray("[{\"key\":\"avatar\",\"img\":\"file:///a.png\"}]"));
        player.initAnimation("");
        player.setSrc(null);
        player.initAnimation("not a url");
        player.setSrc("file:///no/such/file.svga");
        Thread.sleep(200);
        Page.idle(100);
        assertNull(view.getDrawable());

        player.setSrc(svgaFile());
        Page.await(() -> view.getDrawable() != null);
        assertTrue(shown(view).isRunning());
    }

    @Test
    public void imageApngShowsTheBundledAnimationForBothPathForms() throws Exception {
        ImageApngComponent apng = new ImageApngComponent(page.instance, null, null);
        ImageView view = page.mount(apng);
        for (String src : new String[] {"/static/loading.png", "static/loading.png"}) {
            view.setImageDrawable(null);
            apng.setSrc(src);
            Page.await(() -> view.getDrawable() != null);
            assertTrue(view.getDrawable() instanceof APNGDrawable);
            assertEquals(64, view.getDrawable().getIntrinsicWidth());
        }
        Drawable shown = view.getDrawable();
        // An empty src keeps the very same drawable object.
        apng.setSrc("");
        Page.idle(100);
        assertSame(shown, view.getDrawable());
    }
}
