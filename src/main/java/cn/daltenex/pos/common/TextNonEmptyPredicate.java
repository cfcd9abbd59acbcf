package cn.daltenex.pos.common;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

public final class TextNonEmptyPredicate {
    static {
        // 触发 TextConstants 的类初始化
        String preloaded = TextConstants.value;
    }

    /**
     * Returns true when event.text() is neither null nor empty.
     */
    public static Boolean apply(TextViewTextChangeEvent event) {
        return !TextUtils.isEmpty(event.text());
    }
}
