/*
 * Collects string request parameters through a builder, then turns them into JSON with the shared
 * Gson instance, or encrypts that JSON text with TripleDesHelper.
 */
package cn.daltenex.pos.bean;

import cn.daltenex.pos.common.AppConstants;

import java.util.HashMap;
import java.util.Map;

import crypto.TripleDesHelper;

public final class BaseNetParams {

    private Map<String, String> mParams;

    private BaseNetParams(Builder builder) {
        // Keeps the builder's own map, so adds made on the builder after build also show up here.
        this.mParams = builder.mParams;
    }

    public static Builder builder(String key, String value) {
        return new Builder().add(key, value);
    }

    public String getEncryptParams() {
        return TripleDesHelper.encrypt(getJsonParams());
    }

    public String getJsonParams(){
        return AppConstants.GSON.toJson(mParams);
    }

    public static final class Builder {
        private Map<String, String> mParams = new HashMap<>();

        public Builder add(String key, String value) {
            // A repeated key replaces the earlier value; being a HashMap, the map gives no fixed
            // JSON key order.
            mParams.put(key, value);
            return this;
        }

        public BaseNetParams build() {
            return new BaseNetParams(this);
        }
    }

}
