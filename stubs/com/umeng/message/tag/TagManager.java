// Stand-in for Umeng push's TagManager: keeps the device's tags here instead of on Umeng's server
// and answers each call at once.
package com.umeng.message.tag;

import android.text.TextUtils;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {
    private static final int MAX_TAGS = 1024;

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public synchronized void addTags(TCallBack callBack, String... add) {
        for (String tag : add) {
            if (!TextUtils.isEmpty(tag)) tags.add(tag);
        }
        // Answers on the caller's thread with no server round trip; remain is 1024 minus the tags
        // kept, e.g. three tags give 1021.
        callBack.onMessage(true, new ITagManager.Result("ok", "added", MAX_TAGS - tags.size()));
    }

    public synchronized void deleteTags(TCallBack callBack, String... delete) {
        for (String tag : delete) {
            tags.remove(tag);
        }
        callBack.onMessage(true, new ITagManager.Result("ok", "deleted", MAX_TAGS - tags.size()));
    }

    public synchronized void getTags(TagListCallBack callBack) {
        callBack.onMessage(true, new ArrayList<>(tags));
    }
}
