// Stand-in for SelectorHelper's ShapeHelper: a fluent builder of a GradientDrawable (shape, fill,
// stroke, corner radii, gradient); colours given as ints, "#hex" strings or colour resources.
package com.vinpin.selectorhelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeHelper {
    private final GradientDrawable drawable = new GradientDrawable();
    // top-left, top-right, bottom-right, bottom-left
    private final float[] radii = new float[4];
    private boolean perCorner;

    public static ShapeHelper getInstance() {
        return new ShapeHelper();
    }

    /** The running app, for colour resources (the library needs no init call). */
    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int color(int colorRes) {
        return context().getColor(colorRes);
    }

    public ShapeHelper shape(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeHelper solidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public ShapeHelper solidColor(String color) {
        return solidColor(Color.parseColor(color));
    }

    public ShapeHelper solidColorRes(int colorRes) {
        return solidColor(color(colorRes));
    }

    public ShapeHelper stroke(int width, int color) {
        drawable.setStroke(width, color);
        return this;
    }

    public ShapeHelper stroke(int width, String color) {
        return stroke(width, Color.parseColor(color));
    }

    public ShapeHelper strokeRes(int width, int colorRes) {
        return stroke(width, color(colorRes));
    }

    public ShapeHelper cornerRadius(float radius) {
        perCorner = false;
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeHelper topLeftRadius(float radius) {
        return corner(0, radius);
    }

    public ShapeHelper topRightRadius(float radius) {
        return corner(1, radius);
    }

    public ShapeHelper bottomRightRadius(float radius) {
        return corner(2, radius);
    }

    public ShapeHelper bottomLeftRadius(float radius) {
        return corner(3, radius);
    }

    private ShapeHelper corner(int index, float radius) {
        perCorner = true;
        radii[index] = radius;
        return this;
    }

    /** orientation: index in GradientDrawable.Orientation (0 = TOP_BOTTOM). */
    public ShapeHelper gradient(int orientation, String startColor, String endColor) {
        drawable.setOrientation(GradientDrawable.Orientation.values()[orientation]);
        drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        return this;
    }

    public ShapeHelper gradientRes(int startColorRes, int endColorRes) {
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{color(startColorRes), color(endColorRes)});
        return this;
    }

    public GradientDrawable create() {
        if (perCorner) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1],
                    radii[2], radii[2], radii[3], radii[3]});
        }
        return drawable;
    }
}
