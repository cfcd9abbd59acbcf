/*
 * Labels a file by comparing its modification time with the current time in the default calendar.
 */
package util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Label for a file's age by its last modification: "今天", "本周", else its month (yyyy-MM).
 */
public class RelativeTimeFormatter {

    public static String formatRelative(String path) {
        long modified = new File(path).lastModified();
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(modified);
        // Day and week are compared only within the same calendar year. A missing file has
        // lastModified 0, so it is labelled with the epoch's month.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                return "今天";
            }
            if (now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR)) {
                return "本周";
            }
        }
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(modified));
    }
}
