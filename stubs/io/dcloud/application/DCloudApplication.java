package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the uni-app runtime's Application (the host program, not rebuilt here).
 */
public class DCloudApplication extends Application {
}
