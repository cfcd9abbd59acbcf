/*
 * Binds a grid of code-built square media tiles, optionally preceded by one camera tile, and keeps
 * the selection list. Showing the camera tile shifts adapter positions by one, so binding maps
 * each position back to a media index. Tapping a media tile runs toggle, which updates the
 * selection, rebinds every tile and reports a copy of the selection to the listener. Tapping the
 * camera tile only forwards to onCameraClick. setShowCamera changes the count and view types
 * without notifying the RecyclerView.
 */
package com.tk.mediapicker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tk.mediapicker.bean.MediaBean;
import com.tk.mediapicker.widget.AlbumCheckView;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtils;

/**
 * Square media tiles with a check box; with the camera shown, the first tile opens the camera.
 * In single mode a tap selects one item only; otherwise up to checkLimit items can be ticked.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MediaCheckListener {
        /** The selection changed; selected is the current selection in tick order. */
        void onMediaChecked(List<MediaBean> selected);

        void onCameraClick();
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_MEDIA = 1;

    private final Context context;
    private final List<MediaBean> mediaList;
    private final int checkLimit;
    private final boolean single;
    /**
     * Selected items in tick order. Membership uses MediaBean.equals, so two beans with the same
     * path count as one item.
     */
    private final List<MediaBean> selected = new ArrayList<>();
    private boolean showCamera;
    private MediaCheckListener checkListener;

    public MediaAdapter(Context context, List<MediaBean> mediaList, int checkLimit, boolean single) {
        this.context = context;
        this.mediaList = mediaList;
        this.checkLimit = checkLimit;
        this.single = single;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCheckListener(MediaCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Replaces the selection and rebinds all tiles without calling the listener; the given items
     * are kept even beyond checkLimit.
     */
    public void setSelected(List<MediaBean> items) {
        selected.clear();
        selected.addAll(items);
        notifyDataSetChanged();
    }

    public List<MediaBean> getSelected() {
        return new ArrayList<>(selected);
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        return mediaList.size() + (showCamera ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tiles are a third of the parent's measured width, or of the screen width before the
        // parent is measured; 1080 px gives 360 px squares.
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3
                : context.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout tile = new FrameLayout(context);
        tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(size, size));
        if (viewType == TYPE_MEDIA) {
            int box = DensityUtils.toPx(context, 22);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(box, box, Gravity.TOP | Gravity.END);
            // The 22 dp check box sits in the top-end corner, inset by a quarter of its size from
            // the top and end.
            params.setMargins(0, box / 4, box / 4, 0);
            tile.addView(new AlbumCheckView(context), params);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_menu_camera);
        }
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (checkListener != null) {
                    checkListener.onCameraClick();
                }
            });
            return;
        }
        // With the camera at position 0, adapter position 1 maps to media index 0.
        MediaBean media = mediaList.get(showCamera ? position - 1 : position);
        FrameLayout tile = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) tile.getChildAt(0);
        // Relies on the child order set in onCreateViewHolder: index 0 is the image and index 1
        // the check box, which exists only on media tiles.
        AlbumCheckView check = (AlbumCheckView) tile.getChildAt(1);
        Glide.with(image).load(media.getPath()).into(image);
        check.setChecked(selected.contains(media));
        holder.itemView.setOnClickListener(v -> toggle(media));
    }

    /**
     * Unticking is always allowed, and in single mode a new tick replaces the previous one.
     * Otherwise a tick beyond checkLimit returns early, with neither refresh nor listener. With
     * checkLimit 3 and three ticked, tapping a fourth tile does nothing.
     */
    private void toggle(MediaBean media) {
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (single) {
            selected.clear();
            selected.add(media);
        } else if (selected.size() < checkLimit) {
            selected.add(media);
        } else {
            return;
        }
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.onMediaChecked(getSelected());
        }
    }
}
