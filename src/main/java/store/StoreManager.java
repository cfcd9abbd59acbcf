package store;

/**
 * Entry point of the app's persisted stores.
 */
public class StoreManager {

    private static final StoreManager INSTANCE = new StoreManager();

    private final UserStore userStore = new UserStore();

    public static StoreManager getInstance() {
        return INSTANCE;
    }

    public UserStore getUserStore() {
        return userStore;
    }
}
