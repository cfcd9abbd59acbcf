package cn.daltenex.pos.api.https;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Optional custom TLS setup for an OkHttpClient; null means the platform default.
 */
public class HttpsConfig {

    public static class ConnectionConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }
}
