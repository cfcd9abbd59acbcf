/*
 * Holds the running Application in a static field so code without a Context can reach it, and
 * routes every activity resume to one overridable hook. The static getters return null, and
 * getAppResources throws a NullPointerException, if they are called before onCreate has run.
 */
package com.jaydenxiao.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Application base: keeps the process-wide instance and calls {@link #onActResume()} whenever an
 * activity resumes.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        // Only the resume callback does any work; the others are empty because the interface
        // requires all of them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs on the main thread for every activity in the process, so an override here
                // runs on each screen change.
                onActResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getAppContext() {
        return baseApplication;
    }

    public static Resources getAppResources() {
        return baseApplication.getResources();
    }

    public static Application getAppInstance() {
        return baseApplication;
    }

    /** Called each time an activity resumes. */
    public void onActResume() {
    }
}
