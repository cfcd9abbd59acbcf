package cn.daltenex.pos.common.contact;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import cn.daltenex.pos.bean.ShareContactsBean;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Reads the phone's contacts (name and number; needs READ_CONTACTS), gives each the initial it is
 * listed under (A–Z; a Chinese name by the pinyin of its first character, "#" when unknown) and
 * sorts them by initial, "#" last, then by name.
 */
public class ContactLoader {

    /**
     * GB2312 codes where the initials A–Z start among the level-1 characters, which GB2312 orders
     * by pinyin (no syllable starts with I, U or V); the last entry ends the range.
     */
    private static final int[] GB2312_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297,
            47614, 48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218,
            52698, 52980, 53689, 54481, 55290};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public static ArrayList<ShareContactsBean> load(Activity activity) {
        ArrayList<ShareContactsBean> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                phone = phone.replaceAll("[\\s-]", "");
                String name = cursor.getString(0);
                if (TextUtils.isEmpty(name)) {
                    name = phone;
                }
                contacts.add(new ShareContactsBean(name, phone, initialOf(name)));
            }
        }
        Collections.sort(contacts, (a, b) -> {
            boolean aOther = "#".equals(a.getInitial());
            boolean bOther = "#".equals(b.getInitial());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            int byInitial = a.getInitial().compareTo(b.getInitial());
            return byInitial != 0 ? byInitial : COLLATOR.compare(a.getName(), b.getName());
        });
        return contacts;
    }

    private static String initialOf(String name) {
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return "#";
        }
        char first = trimmed.charAt(0);
        if (first >= 'a' && first <= 'z' || first >= 'A' && first <= 'Z') {
            return String.valueOf(Character.toUpperCase(first));
        }
        byte[] bytes = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= GB2312_STARTS[i] && code < GB2312_STARTS[i + 1]) {
                    return String.valueOf(INITIALS.charAt(i));
                }
            }
        }
        return "#";
    }
}
