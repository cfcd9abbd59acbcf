package cn.daltenex.pos.common;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.b1_2;

public final class TextNonEmptyPredicate {
    static {
        // 触发 TextConstants 的类初始化
        String preloaded = TextConstants.value;
    }

    /**
     * Returns true when event.f() is neither null nor empty.
     */
    public static Boolean apply(b1_2 event) {
        return !TextUtils.isEmpty(event.f());
    }
}
