package util;

import android.content.Context;

/**
 * dp to px for the given context's screen density.
 */
public class DensityUtils {

    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
