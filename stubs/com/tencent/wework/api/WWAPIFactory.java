// Stand-in for the WeWork (WeCom) open SDK's WWAPIFactory: no WeWork client is installed here, so
// the API only keeps the app id it was registered with.
package com.tencent.wework.api;

import android.content.Context;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            private String appId;

            @Override
            public boolean registerApp(String id) {
                appId = id;
                return true;
            }

            @Override
            public void unregisterApp() {
                appId = null;
            }

            @Override
            public String toString() {
                return "IWWAPI{appId=" + appId + "}";
            }
        };
    }
}
