// Stand-in for the WeWork (WeCom) open SDK's IWWAPI: registration with the WeWork client.
package com.tencent.wework.api;

public interface IWWAPI {
    boolean registerApp(String appId);

    void unregisterApp();
}
