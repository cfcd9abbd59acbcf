// Stand-in for Umeng push's PushAgent: no push server is reachable. register() hands the app a
// device token made on this device; a run delivers a message with deliverMessage() (the message
// handler gets it) and taps it with clickMessage() (the click handler runs its action).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final TagManager tagManager = new TagManager();
    private String resourcePackageName;
    private boolean pushCheck = true;
    private String deviceToken;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setPushCheck(boolean check) {
        pushCheck = check;
    }

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
        }
        String token = deviceToken;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void deliverMessage(UMessage msg) {
        messageHandler.dealWithNotificationMessage(context, msg);
    }

    public void clickMessage(UMessage msg) {
        clickHandler.handleMessage(context, msg);
    }
}
