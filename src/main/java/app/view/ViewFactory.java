/*
 * Serializable contract for creating a view and binding an image source into it.
 */
package app.view;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ViewFactory<T extends View> extends Serializable {
    T createView(Context context);
    void bindImage(Context context, Object imageResId,T view);

}
