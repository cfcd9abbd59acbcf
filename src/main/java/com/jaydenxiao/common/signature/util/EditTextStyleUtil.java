package com.jaydenxiao.common.signature.util;

import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;

/**
 * Style of the handwriting box: no background and no suggestions; the text is only ever the
 * written characters.
 */
public class EditTextStyleUtil {
    public static void applyStyle(EditText editText) {
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setCursorVisible(true);
        editText.setShowSoftInputOnFocus(false);
    }
}
