package com.jalvovo.qualeren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A page as the uni-app runtime makes one for the tests: an activity, its instance, and the events
 * its components fire.
 */
public class Page {
    /**
     * Field initialisers run in order, so instance and root both use this already set-up activity.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final UniSDKInstance instance = new UniSDKInstance(activity);
    public final List<String> events = new ArrayList<>();
    private final FrameLayout root = new FrameLayout(activity);

    public Page() {
        // Each event is recorded as its type followed by the params' text, e.g.
        // onItemChangeEvent{detail=...}.
        instance.setEventListener((component, type, params) -> events.add(type + params));
        activity.setContentView(root);
    }

    public <T extends View> T mount(UniComponent<T> component) {
        // A fixed 1080x600px slot, whatever the configured screen.
        root.addView(component.createView(), new FrameLayout.LayoutParams(1080, 600));
        idle(100);
        return component.getHostView();
    }

    /** Runs the main looper until done holds, while background work (decoders, Glide) goes on. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds, about 5s, without failing, so callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    /**
     * Advances only the main looper's clock; background threads are not waited for.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
