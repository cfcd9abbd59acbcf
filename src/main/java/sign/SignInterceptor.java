package sign;

import cn.daltenex.pos.bean2.Token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import store.StoreManager;

/**
 * Signs each request of the default client with the logged-in user's token
 * ("Blade-Auth: &lt;token_type&gt; &lt;access_token&gt;", as UserManager.getAuthHeader builds it).
 * Without a saved token the request goes out as is.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Token token = StoreManager.getInstance().getUserStore().getToken();
        if (token == null || token.access_token == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Blade-Auth", token.token_type + " " + token.access_token)
                .build());
    }
}
