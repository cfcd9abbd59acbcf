/*
 * Abstract view factory that creates plain ImageViews and leaves image binding to subclasses.
 */
package app.view;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageViewFactory implements ViewFactory<ImageView> {

    @Override
    public ImageView createView(Context context) {
        return new ImageView(context);
    }
}
