package store;

import cn.daltenex.pos.bean2.Token;
import cn.daltenex.pos.bean2.User;

import com.orhanobut.hawk.Hawk;

/**
 * The logged-in user and the login token, kept in Hawk. Without a saved user getUser gives an
 * empty User (not logged in).
 */
public class UserStore {

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    public void saveUser(User user) {
        Hawk.put(KEY_USER, user);
    }

    public User getUser() {
        User user = Hawk.get(KEY_USER, null);
        return user != null ? user : new User();
    }

    public String getUserId() {
        return getUser().id;
    }

    public void saveToken(Token token) {
        Hawk.put(KEY_TOKEN, token);
    }

    public Token getToken() {
        return Hawk.get(KEY_TOKEN, null);
    }

    public void clear() {
        Hawk.delete(KEY_USER);
        Hawk.delete(KEY_TOKEN);
    }
}
