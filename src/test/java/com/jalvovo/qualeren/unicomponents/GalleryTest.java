/*
 * Mounts BlindList and LoopBanner on a Page and checks which looped position starts centred, the
 * card content, the events a side tap and a centre tap fire, which selection updates are skipped,
 * and how each handles a fling. It also checks how GalleryLayoutManager and CurveTransformer
 * centre, report and bend cards in a bare RecyclerView. Each test gets its own Page with 1080 by
 * 600 views and resets Glide afterwards.
 */
package com.jalvovo.qualeren.unicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvovo.qualeren.Page;
import com.jalvovo.qualeren.R;
import com.jalvovo.qualeren.adapter.BlindListAdapter;
import com.jalvovo.qualeren.beans.BlindItemBean;
import com.jalvovo.qualeren.layout.impl.CurveTransformer;
import com.jalvovo.qualeren.layout.impl.GalleryLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Page page = new Page();

    @After
    public void tearDown() {
        // Resets Glide's singleton so that loads from one test cannot reach the next.
        Glide.tearDown();
    }

    private static List<BlindItemBean> items(int count) {
        List<BlindItemBean> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BlindItemBean item = new BlindItemBean();
            item.setTitle("card " + i);
            // Background and cover share one bundled asset.
            item.setBg("file:///android_asset/apps/__UNI__APP_ID/www/static/loading.png");
            item.setCover(item.getBg());
            items.add(item);
        }
        return items;
    }

    /** The child whose centre is the RecyclerView's centre. */
    private static View centered(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Uses an exact integer match: in a 1080-wide view only a child whose left plus right
            // halves to 540, such as 420 to 660, counts, so a card still moving fails the check.
            if ((child.getLeft() + child.getRight()) / 2 == rv.getWidth() / 2) {
                return child;
            }
        }
        throw new AssertionError("no centred child");
    }

    private void tapSideCardThenCentredCard(RecyclerView rv, int centre) {
        // A tap on the card right of centre must scroll it into the centre within 3 seconds and
        // fire only onItemChangeEvent with its position. A tap on that centred card must then add
        // onSelectItemClickEvent as the second event. Each event reads as its type followed by the
        // params map.
        rv.findViewHolderForAdapterPosition(centre + 1).itemView.performClick();
        Page.idle(3000);
        assertEquals(centre + 1, rv.getChildAdapterPosition(centered(rv)));
        assertEquals(List.of("onItemChangeEvent{detail={\"position\":" + (centre + 1) + "}}"), page.events);
        centered(rv).performClick();
        Page.idle(1000);
        assertEquals("onSelectItemClickEvent{detail={\"position\":" + (centre + 1) + "}}", page.events.get(1));
    }

    @Test
    public void blindListCentresTheFirstItemAndFiresEvents() throws InterruptedException {
        BlindList list = new BlindList(page.instance, null, null);
        RecyclerView rv = (RecyclerView) page.mount(list);
        list.propItems(items(3));
        Page.idle(100);

        View card = centered(rv);
        // Three items start centred at position 999, a multiple of 3, showing card 0; the
        // neighbour at 1000 is scaled to 0.8.
        assertEquals(999, rv.getChildAdapterPosition(card));
        TextView title = card.findViewById(R.id.item_tv_title);
        assertEquals("card 0", title.getText().toString());
        // The title's typeface is expected to differ from the default.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        ImageView bg = card.findViewById(R.id.bgImg);
        // Waits up to 500 rounds of 10 ms for Glide to set the background.
        Page.await(() -> bg.getDrawable() != null);
        assertNotNull(bg.getDrawable());
        assertEquals(0.8f, rv.findViewHolderForAdapterPosition(1000).itemView.getScaleX(), 0.01f);
        tapSideCardThenCentredCard(rv, 999);

        // Swapping in two items keeps card 0 in the centre.
        list.setItems(items(2));
        Page.idle(100);
        assertEquals("card 0", ((TextView) centered(rv).findViewById(R.id.item_tv_title)).getText().toString());
    }

    @Test
    public void loopBannerShowsCoversAndFiresEvents() {
        LoopBanner banner = new LoopBanner(page.instance, null, null);
        RecyclerView rv = (RecyclerView) page.mount(banner);
        banner.propItems(items(4));
        Page.idle(100);
        // Four items start centred at 1000, a multiple of 4, and the centred card is the view with
        // id img.
        assertEquals(1000, rv.getChildAdapterPosition(centered(rv)));
        assertEquals(R.id.img, centered(rv).getId());
        tapSideCardThenCentredCard(rv, 1000);
    }

    @Test
    public void selectionSkipsBadIndexesAndEmptyTapsAndStaysInTheCurrentLoop() {
        BlindList list = new BlindList(page.instance, null, null);
        RecyclerView rv = (RecyclerView) page.mount(list);
        // An update before any items exist and a tap on the still empty list must fire nothing.
        // The four skipped-update lines are that early update plus -1, 999 beyond three items, and
        // 0, which is already selected.
        list.setUpdateSelectItem(1);
        rv.getChildAt(0).performClick();
        list.propItems(items(3));
        Page.idle(100);
        for (int index : new int[] {-1, 999, 0}) {
            list.setUpdateSelectItem(index);
        }
        assertEquals(4, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("跳过更新")).count());
        assertEquals(999, rv.getChildAdapterPosition(centered(rv)));
        // Index 1 moves the list from 999 to 1000 and the banner from 1000 to 1001, staying within
        // the current loop and firing no event.
        list.setUpdateSelectItem(1);
        Page.idle(1000);
        assertEquals(1000, rv.getChildAdapterPosition(centered(rv)));

        LoopBanner banner = new LoopBanner(page.instance, null, null);
        RecyclerView bannerView = (RecyclerView) page.mount(banner);
        banner.propItems(items(4));
        Page.idle(100);
        banner.setUpdateSelectItem(1);
        Page.idle(1000);
        assertEquals(1001, bannerView.getChildAdapterPosition(centered(bannerView)));
        assertTrue(page.events.isEmpty());
    }

    @Test
    public void blindListHalvesTheFlingAndLoopBannerKeepsIt() {
        // The same 4000 px/s fling reaches the replacing listener as 2000 for BlindList and
        // unchanged for LoopBanner; slot fixes which entry each listener writes.
        int[] flung = new int[2];
        for (int i = 0; i < 2; i++) {
            int slot = i;
            RecyclerView rv = (RecyclerView) page.mount(i == 0
                    ? new BlindList(page.instance, null, null) : new LoopBanner(page.instance, null, null));
            rv.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    flung[slot] = velocityX;
                    return true;
                }
            });
            rv.fling(4000, 0);
        }
        assertEquals(2000, flung[0]);
        assertEquals(4000, flung[1]);
    }

    private RecyclerView gallery(GalleryLayoutManager manager, int position) {
        RecyclerView rv = new RecyclerView(page.activity);
        // The manager is attached before the adapter is set, and the view is added to the content
        // frame, so the first layout centres the given position.
        manager.attach(rv, position, new androidx.recyclerview.widget.LinearSnapHelper());
        BlindListAdapter adapter = new BlindListAdapter(page.activity, items(3));
        rv.setAdapter(adapter);
        ((android.widget.FrameLayout) page.activity.findViewById(android.R.id.content))
                .addView(rv, new android.widget.FrameLayout.LayoutParams(1080, 600));
        Page.idle(100);
        return rv;
    }

    @Test
    public void galleryCentresSelectionAndReportsEachChangeOnce() {
        GalleryLayoutManager manager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        List<Integer> selected = new ArrayList<>();
        List<Float> fractions = new ArrayList<>();
        manager.setOnItemSelectedListener((recyclerView, item, position) -> selected.add(position));
        manager.setItemTransformer((layoutManager, item, fraction) -> fractions.add(fraction));
        RecyclerView rv = gallery(manager, 10);
        assertEquals(10, rv.getChildAdapterPosition(centered(rv)));
        // The centred card and its two neighbours, one item width away, give fractions 0, 1 and
        // -1.
        assertTrue(fractions.contains(0f) && fractions.contains(1f) && fractions.contains(-1f));

        // A relayout with nothing moved reports nothing new, and the scroll to 12 reports once, so
        // the listener sees exactly 10 then 12.
        rv.requestLayout();
        Page.idle(100);
        manager.scrollToPosition(12);
        Page.idle(100);
        assertEquals(12, rv.getChildAdapterPosition(centered(rv)));
        assertEquals(List.of(10, 12), selected);
    }

    @Test
    public void curveTransformerBendsHorizontalGalleriesOnly() {
        GalleryLayoutManager horizontal = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        horizontal.setItemTransformer(new CurveTransformer());
        View right = gallery(horizontal, 10).findViewHolderForAdapterPosition(11).itemView;
        // The right neighbour at fraction 1 is scaled to 0.9, rotated 7 degrees, lowered by half
        // its 240 px width times sin 7°, shifted left by 12 / cos 7° and faded to 0.8; a vertical
        // manager gets no rotation.
        assertEquals(0.9f, right.getScaleX(), 0.001f);
        assertEquals(7f, right.getRotation(), 0.001f);
        assertEquals(240 * Math.sin(Math.toRadians(7)) / 2, right.getTranslationY(), 0.01);
        assertEquals(-12 / Math.cos(Math.toRadians(7)), right.getTranslationX(), 0.01);
        assertEquals(0.8f, right.getAlpha(), 0.001f);

        View below = new View(page.activity);
        new CurveTransformer().transformItem(new GalleryLayoutManager(RecyclerView.VERTICAL), below, 1f);
        assertEquals(0f, below.getRotation(), 0f);
    }
}
