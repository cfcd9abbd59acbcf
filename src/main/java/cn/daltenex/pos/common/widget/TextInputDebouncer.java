/*
 * Calls a listener once typing in a registered EditText has paused for DELAY_MILLIS. Callers add
 * fields, set a listener and then call attachWatchers. Each field gets a DebounceWatcher, stored
 * in its view tag, whose main-looper handler reposts a delayed message on every edit.
 * detachWatchers and reset remove the watchers and cancel any pending messages.
 */
package cn.daltenex.pos.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextInputDebouncer {

    public static final int DELAY_MILLIS = 500;

    private final List<EditText> texts = new ArrayList<>();
    private OnDebouncedTextListener listener;

    public TextInputDebouncer() {
    }

    public void reset() {
        detachWatchers();
        texts.clear();
    }

    public void addEditTexts(EditText... editTexts) {
        // Fields are added only while the list is empty, so a second call is ignored until reset
        // clears the list.
        if (!hasEditTexts()) {
            texts.addAll(Arrays.asList(editTexts));
        }
    }

    public void attachWatchers() {
        for (EditText text : texts) {
            // The tag marks an attached watcher, so repeated attach calls do not stack listeners;
            // a tag holding anything else is replaced.
            if (text.getTag() == null || !(text.getTag() instanceof DebounceWatcher)) {
                DebounceWatcher watcher = new DebounceWatcher(text);
                text.addTextChangedListener(watcher);
                text.setTag(watcher);
            }
        }
    }

    public void detachWatchers() {
        for (EditText text : texts) {
            if (text.getTag() != null && text.getTag() instanceof DebounceWatcher) {
                ((DebounceWatcher) text.getTag()).handler.removeMessages(DebounceWatcher.WHAT_DEBOUNCE);
                text.removeTextChangedListener((DebounceWatcher) text.getTag());
                text.setTag(null);
            }
        }
    }

    public boolean hasEditTexts() {
        return texts.size() > 0;
    }

    public void setListener(OnDebouncedTextListener listener) {
        this.listener = listener;
    }

    public interface OnDebouncedTextListener {

        void onTextDebounced(EditText text);
    }

    private class DebounceHandler extends Handler {

        /**
         * The field is held weakly so a queued message does not keep it alive; the listener can
         * receive null if the field has been collected.
         */
        private final WeakReference<EditText> textRef;

        public DebounceHandler(@NonNull Looper looper, EditText text) {
            super(looper);
            this.textRef = new WeakReference<>(text);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (listener != null) {
                listener.onTextDebounced(textRef.get());
            }
        }
    }

    private class DebounceWatcher implements TextWatcher {

        private static final int WHAT_DEBOUNCE = 1312;

        private final DebounceHandler handler;

        public DebounceWatcher(EditText text) {
            handler = new DebounceHandler(Looper.getMainLooper(), text);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dropping the pending message restarts the window: edits at 0, 300 and 600 ms give a
            // single callback at 1100 ms.
            if (handler.hasMessages(WHAT_DEBOUNCE)) {
                handler.removeMessages(WHAT_DEBOUNCE);
            }

            Message message = new Message();
            message.what = WHAT_DEBOUNCE;
            handler.sendMessageDelayed(message, DELAY_MILLIS);
        }
    }
}
