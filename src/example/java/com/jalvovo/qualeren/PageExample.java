/*
 * Runs one page description inside Robolectric as the uni-app runtime would. It reads the page
 * JSON, optionally stores privacy consent and sets up the app's SDKs, and maps plugin names to
 * classes from the app's registration asset. It then builds the components into a vertical layout,
 * sets their props and calls them, and builds and calls the modules, all through reflection on
 * annotated methods. settle advances time between steps, call sets up the activities started from
 * the activity field, and the root is finally drawn into a PNG.
 */
package com.jalvovo.qualeren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.internal.sdk.SDK;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Does the uni-app runtime's part for one page file (-Dpage, default src/example/page.json): reads
 * the plugin registration from the app's assets, creates the components and modules the page
 * names, sets their props, calls their methods, taps each gallery as a user would, prints events,
 * results and the app's log, and writes what the page shows to target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h1000dp-mdpi")
public class PageExample {

    /**
     * Set once in run before anything is built; call reads it to find the activities the code
     * under test started.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // Prints the entries recorded before this method ran, such as those from application
        // start, then streams later log calls straight to stdout so they stay in order.
        ShadowLog.getLogs().forEach(log -> System.out.println("log " + log.tag + ": " + log.msg));
        ShadowLog.stream = System.out;
        // The JSON must hold the arrays components and modules, which are iterated directly; a
        // missing agreePrivacy reads as false.
        JSONObject page = JSON.parseObject(Files.readString(Paths.get(System.getProperty("page", "src/example/page.json"))));
        CQApplication app = (CQApplication) RuntimeEnvironment.getApplication();
        if (page.getBooleanValue("agreePrivacy")) {
            // The runtime's privacy dialog stores the answer; the app then sets its SDKs up.
            app.getSharedPreferences(SDK.PRIVACY_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putBoolean(SDK.PRIVACY_AGREED, true).commit();
            // The application was created before this method ran, so the stored answer alone does
            // not reach it; setup is invoked directly once the preference is committed.
            app.initSDK();
        }
        // Android answers this key from the secure table; Robolectric's System table has to hold it.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        // Maps each plugin name to its class name across every nativePlugins group; if a name
        // repeats, the later class wins.
        Map<String, String> plugins = new HashMap<>();
        try (InputStream in = app.getAssets().open("dcloud_uniplugins.json")) {
            for (Object group : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("nativePlugins")) {
                for (Object plugin : ((JSONObject) group).getJSONArray("plugins")) {
                    plugins.put(((JSONObject) plugin).getString("name"), ((JSONObject) plugin).getString("class"));
                }
            }
        }

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UniSDKInstance instance = new UniSDKInstance(activity);
        instance.setEventListener((component, type, params) -> System.out.println(
                "event " + component.getClass().getSimpleName() + " " + type + " " + JSON.toJSONString(params)));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);

        for (Object item : page.getJSONArray("components")) {
            JSONObject entry = (JSONObject) item;
            // Each component needs the constructor taking the instance, a parent and component
            // data, with parent and data null here; the page's name must be a key of the plugin
            // map.
            UniComponent<?> component = (UniComponent<?>) Class.forName(plugins.get(entry.getString("name")))
                    .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                    .newInstance(instance, null, null);
            // Height 0 with weight 1 splits the root's height equally, so two components get half
            // each; settle lets the view lay out before props arrive.
            root.addView(component.createView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            settle(100);
            JSONObject props = entry.getJSONObject("props");
            // Each prop value is wrapped in a one-element array so convert treats it as the
            // setter's single argument. The setter is found by its UniComponentProp name, not its
            // Java name, and an entry without props sets none.
            for (String name : props == null ? new String[0] : props.keySet().toArray(new String[0])) {
                Method prop = find(component, m -> m.isAnnotationPresent(UniComponentProp.class)
                        && m.getAnnotation(UniComponentProp.class).name().equals(name));
                prop.invoke(component, convert(new JSONArray().fluentAdd(props.get(name)), prop));
                settle(100);
            }
            call(component, entry.getJSONArray("calls"));
            if (component.getHostView() instanceof RecyclerView) {
                tap((RecyclerView) component.getHostView());
            }
        }

        for (Object item : page.getJSONArray("modules")) {
            JSONObject entry = (JSONObject) item;
            // Modules need a public no-argument constructor, and both instance fields get the page
            // instance before any call.
            UniModule module = (UniModule) Class.forName(plugins.get(entry.getString("name"))).getConstructor().newInstance();
            module.mUniSDKInstance = instance;
            module.mWXSDKInstance = instance;
            call(module, entry.getJSONArray("calls"));
        }

        settle(1000);
        // createBitmap rejects a zero width or height, so the root must be laid out by now; native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/example.png");
    }

    /**
     * Runs each entry's method with its args, prints the call and any non-void result as JSON,
     * settles, then sets up every activity started meanwhile before the next entry.
     */
    private void call(Object target, JSONArray calls) throws Exception {
        for (Object item : calls == null ? new JSONArray() : calls) {
            JSONObject call = (JSONObject) item;
            // Matched by Java name among public UniJSMethod methods; with overloads, the first in
            // getMethods order is used, and that order is unspecified.
            Method method = find(target, m -> m.isAnnotationPresent(UniJSMethod.class) && m.getName().equals(call.getString("method")));
            Object result = method.invoke(target, convert(call.getJSONArray("args"), method));
            System.out.println("call " + target.getClass().getSimpleName() + "." + method.getName() + call.getJSONArray("args")
                    + (method.getReturnType() == void.class ? "" : " -> " + JSON.toJSONString(result)));
            settle(100);
            // A pay SDK answers by starting the app's callback activity.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started.getComponent().getClassName() + " " + started.getExtras());
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            }
        }
    }

    /** A tap on the card right of the centre, then on the centred card. */
    private void tap(RecyclerView gallery) throws Exception {
        for (int i = 0; i < 2; i++) {
            // The first probe is a quarter width right of centre, the second the centre, both at
            // half height: a width of 640 gives x 480 then 320. The one-second settle lets the
            // tapped side card scroll to the centre before the second probe.
            View target = gallery.findChildViewUnder(gallery.getWidth() / 2f + (i == 0 ? gallery.getWidth() / 4f : 0), gallery.getHeight() / 2f);
            System.out.println("tap " + gallery.getChildAdapterPosition(target));
            target.performClick();
            settle(1000);
        }
    }

    private static Method find(Object target, Predicate<Method> matches) {
        // getMethods includes inherited public methods; the first accepted one wins, and if none
        // matches an IllegalArgumentException is thrown.
        for (Method method : target.getClass().getMethods()) {
            if (matches.test(method)) {
                return method;
            }
        }
        throw new IllegalArgumentException("no such prop or method on " + target.getClass().getName());
    }

    private static Object[] convert(JSONArray args, Method method) {
        // Parameter i gets args entry i, written to JSON text and parsed as the parameter's
        // generic type, so an array for a List of beans becomes typed beans. args needs one entry
        // per parameter and extra entries are ignored; a method without parameters never reads
        // args, so null args is fine then.
        Type[] types = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = JSON.parseObject(JSON.toJSONString(args.get(i)), types[i]);
        }
        return values;
    }

    /** Lets background work (image and animation loading) finish and the main looper run. */
    private static void settle(long millis) throws InterruptedException {
        // Works in 50 ms steps, each a real sleep for background threads followed by the same span
        // on the main looper's clock; 100 gives two steps, 120 rounds up to three, and zero does
        // nothing.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
