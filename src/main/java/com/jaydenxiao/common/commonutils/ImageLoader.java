/*
 * Thin Glide wrappers that load a URL, drawable resource or bitmap into an ImageView, optionally
 * cropped to a circle or to rounded corners with placeholder and error images. A null ImageView is
 * ignored. Glide ties each request to the lifecycle of the given context.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading: plain, circle (avatars) and rounded corners.
 */
public class ImageLoader {
    public static void display(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    public static void display(Context context, ImageView imageView, Bitmap bitmap) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(bitmap).into(imageView);
    }

    public static void displayAvatar(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayRound(Context context, int radiusDp, ImageView imageView, String url) {
        // Same as the full form with no placeholder and no error drawable.
        displayRound(context, radiusDp, imageView, url, 0, 0);
    }

    /** radiusDp 0 draws square corners; placeholder and error are drawable ids, 0 for none. */
    public static void displayRound(Context context, int radiusDp, ImageView imageView, String url,
                                    int placeholder, int error) {
        if (imageView == null) {
            return;
        }
        // CenterCrop runs before RoundedCorners so the corners are cut from the already cropped
        // image; the radius goes through dp2px, e.g. 8dp at density 3 is 24px.
        RequestOptions options = radiusDp > 0
                ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(radiusDp)))
                : new RequestOptions().centerCrop();
        // Each option call returns the options to use, so the result is reassigned.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
