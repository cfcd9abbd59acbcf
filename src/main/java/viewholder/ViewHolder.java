/*
 * Wraps one row view and caches its child views by id in a SparseArray, so a found view is looked
 * up only once. createViewHolder either inflates a new row or reuses the holder stored as a
 * convertView's tag, updating its position. Every setter goes through getView and returns the
 * holder for chaining.
 */
package viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.ImageLoader;

/**
 * Row holder of the universal adapter (com.jaydenxiao.common.irecyclerview.universaladapter):
 * finds a row's views by id once and sets their text, images, visibility and listeners.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;
    /**
     * The data position last bound; createViewHolder updates it on reuse, and so does
     * updatePosition.
     */
    private int position;

    public ViewHolder(Context context, @NonNull View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        this.position = position;
    }

    /** Inflates layoutId under parent unless a convertView is given. */
    public static ViewHolder createViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A freshly inflated row does not get its holder set as the tag here, so passing that view
        // later as convertView creates and tags a new holder.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        }
        // Reuse requires that the tag, if set, is a ViewHolder; any other tag type fails the cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(context, convertView, parent, position);
            convertView.setTag(holder);
        }
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result from findViewById is stored but reads back as a miss, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view, or a ClassCastException
        // arises at the call site.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void updatePosition(int position) {
        this.position = position;
    }

    /** The data position last bound to this row. */
    public int getDataPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageLoader.display(context, (ImageView) getView(viewId), url);
        return this;
    }

    /** Round avatar. */
    public ViewHolder setHeadImageUrl(int viewId, String url) {
        ImageLoader.displayAvatar(context, (ImageView) getView(viewId), url);
        return this;
    }

    public ViewHolder setImageUrlWithPlaceholder(int viewId, String url, int placeholder, int error) {
        ImageLoader.displayRound(context, 0, (ImageView) getView(viewId), url, placeholder, error);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
