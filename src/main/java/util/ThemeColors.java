package util;

import android.graphics.Color;

/**
 * Colours of the media picker: the app's primary colour and the button states derived from it.
 */
public class ThemeColors {

    /** Same as the app's colorPrimary. */
    public static final int PRIMARY_COLOR = 0xFFD32F2F;

    /**
     * {enabled, pressed, disabled}: the colour, 20% darker, and at 40% opacity.
     */
    public static int[] buttonColors(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        int pressed = Color.HSVToColor(Color.alpha(color), hsv);
        int disabled = Color.argb(Math.round(Color.alpha(color) * 0.4f), Color.red(color),
                Color.green(color), Color.blue(color));
        return new int[]{color, pressed, disabled};
    }
}
