package startup;

import android.app.Application;

import appstack.ActivityStack;

/**
 * The app's startup tasks: the activity stack follows every activity from here on.
 */
public class StartupConfig {

    public void onStartup(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
