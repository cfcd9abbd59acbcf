package startup;

import android.app.Application;

/**
 * Runs the startup tasks that a StartupConfig class declares, once, from Application.onCreate.
 */
public class StartupInitializer {

    public static void init(Application application, Class<? extends StartupConfig> configClass) {
        StartupConfig config;
        try {
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + configClass.getName(), e);
        }
        config.onStartup(application);
    }
}
