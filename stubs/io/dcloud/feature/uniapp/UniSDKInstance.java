package io.dcloud.feature.uniapp;

import android.content.Context;

import io.dcloud.feature.uniapp.ui.component.UniComponent;

import java.util.Map;

/**
 * Stand-in for the uni-app runtime's page instance (the host program, not rebuilt here): one per
 * page, it gives the page's Context and hands each event a component fires to the host's listener.
 */
public class UniSDKInstance {
    public interface EventListener {
        void onEvent(UniComponent<?> component, String type, Map<String, Object> params);
    }

    private final Context mContext;
    private EventListener mEventListener;

    public UniSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void fireEvent(UniComponent<?> component, String type, Map<String, Object> params) {
        if (mEventListener != null) {
            mEventListener.onEvent(component, type, params);
        }
    }
}
