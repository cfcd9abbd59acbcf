/*
 * Static helpers for reading, checking and setting TextView content, and for loading strings,
 * arrays and colors through BaseApplication's resources. The readers trim the text, and several of
 * them turn blank text into null. The validators reject null and empty input before checking
 * length or digits.
 */
package cn.daltenex.pos.common.tools;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class TextViewUtils {
    public static String orNotSet(String msg) {
        // Both null and "" fall back to the not_set string resource.
        return TextUtils.isEmpty(msg) ? BaseApplication.getAppResources().getString(R.string.not_set) : msg;
    }

    /**
     * 取文本
     */
    public static String textOrNull(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }
    /**
     * 从数组中取字符串
     */
    public static String arrayItem(String index, int resId) {
        // index is a 1-based number in text form. "2" returns array[1]. Null, empty, "0",
        // out-of-range or non-numeric input returns null.
        try {
            if (!TextUtils.isEmpty(index)) {
                int theIndex = Integer.parseInt(index);
                String[] array = getStringArray(resId);
                if (theIndex > 0 && theIndex <= array.length)
                    return array[theIndex - 1];
            }
        } catch (Throwable e) {
            // A NumberFormatException from parseInt, or a failed resource lookup, ends up here.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取文本
     */
    public static String getText(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }


    public static String getTagString(TextView textView) {
        // Uses the view's own id as the tag key. This pairs with setTag.
        Object tag = textView.getTag(textView.getId());
        if (tag == null) {
            return null;
        } else {
            return String.valueOf(tag);
        }
    }

    /**
     * 设置是否可以编辑
     */
    public static void setEditable(TextView textView, boolean action) {
        // With TYPE_NULL and no focus, the view takes no keyboard input and offers no long-press
        // menu.
        textView.setFocusable(action);
        textView.setFocusableInTouchMode(action);
        textView.setLongClickable(action);
        textView.setInputType(action ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Example: "012345" is accepted, while "12a456" and "12345" are rejected.
     */
    public static boolean isSixDigits(String s) {
        return isDigitsOfLength(s, 6);
    }

    public static boolean isDigitsOfLength(String s, int length) {
        return !TextUtils.isEmpty(s)
                && s.length() == length
                && TextUtils.isDigitsOnly(s);
    }

    public static boolean isValid(String idNumber) {
        return com.jaydenxiao.common.commonutils.IdCardUtils.isValid(idNumber);
    }

    public static boolean isLengthInRange(String s) {
        // Accepts lengths from 6 to 18 inclusive.
        return !TextUtils.isEmpty(s) && s.length() > 5 && s.length() < 19;
    }

    public static void clearText(TextView textView) {
        textView.setText("");
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getAppResources().getStringArray(resId);
    }

    public static String getTrimmedText(TextView textView) {
        String itemName = textView.getText().toString();
        return itemName.trim();
    }

    public static String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public static boolean isEmptyText(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence s) {
        // Whitespace-only text counts as blank.
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim());
    }

    public static void setOnClick(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }

    public static void setHintText(TextView textView, String msg) {
        // A null hint is shown as an empty hint.
        textView.setHint(TextViewUtils.emptyIfNull(msg));
    }

    public static void setHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    public static void setTag(TextView textView, Object object) {
        // Stores the tag under the view's own id, which getTagString reads back.
        textView.setTag(textView.getId(), object);
    }

    public static void setTextRes(TextView textView, int resId) {
        textView.setText(resId);
    }

    public static void setTextString(TextView textView, String text) {
        textView.setText(text);
    }

    public static void setTextColorRes(TextView textView, int color) {
        // color is a color resource id, not an ARGB value. It is resolved against the application
        // context.
        textView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), color));
    }

    public static void setVisible(View view, boolean hasMyWork) {
        // GONE removes the view from layout, unlike INVISIBLE.
        view.setVisibility(hasMyWork ? View.VISIBLE : View.GONE);
    }
}
