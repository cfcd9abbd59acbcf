/*
 * Shows the device's media in a three-column grid and loads it off the main thread. Loading waits
 * for two flags: viewReady, set once onActivityCreated has built the grid, and readyToLoad, set
 * through setReadyToLoad. loadMedia runs MediaQuery on the io scheduler. On the main thread it
 * refills the shared mediaList, notifies the adapter and hands the folder list to the callback.
 * updateMedia later swaps the grid contents in place. While the grid scrolls, a tip shows a
 * relative time taken from the first visible item's path.
 */
package com.tk.mediapicker.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.tk.mediapicker.R;
import com.tk.mediapicker.bean.FolderBean;
import com.tk.mediapicker.bean.MediaBean;
import com.tk.mediapicker.callback.FoldersLoadedListener;
import com.tk.mediapicker.ui.adapter.MediaAdapter;
import com.tk.mediapicker.ui.adapter.MediaAdapter.MediaCheckListener;
import com.tk.mediapicker.widget.GridDividerDecoration;

import fragment.BaseFragment;

import util.MediaQuery;
import util.RelativeTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumFragment extends BaseFragment {

    private Context context;
    private Bundle arguments;

    private TextView tipView; // 滚动时显示的提示
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private MediaAdapter adapter;
    private AlphaAnimation fadeInAnimation, fadeOutAnimation;

    /**
     * The same list instance is handed to MediaAdapter, so it is cleared and refilled in place,
     * never replaced, and getMediaList returns this live list.
     */
    private List<MediaBean> mediaList = new ArrayList<>();
    private FoldersLoadedListener callback;
    /**
     * Read only when the adapter is built in onActivityCreated, so setCheckListener must come
     * before that to take effect; callback, by contrast, is read each time folders arrive.
     */
    private MediaCheckListener checkListener;
    private AlbumScrollListener scrollListener;
    private Subscription subscription;
    private ProgressDialog progressDialog;
    /**
     * loadMedia proceeds only when both are true.
     */
    private boolean viewReady, readyToLoad;

    private Pair<List<MediaBean>, List<FolderBean>> queryMedia() throws Exception {
        // Runs on an io thread via loadMedia; the show_video argument defaults to false.
        return MediaQuery.query(context, arguments.getBoolean("show_video", false));
    }

    /**
     * Replaces the grid contents in place, for example with one folder's items, and jumps back to
     * the top. It needs the adapter built by onActivityCreated. The camera cell shows only if
     * isTakePicture and the show_camera argument are both true.
     */
    public void updateMedia(List<MediaBean> newMediaList, boolean isTakePicture) {
        mediaList.clear();
        mediaList.addAll(newMediaList);
        adapter.setShowCamera(isTakePicture && arguments.getBoolean("show_camera", false));
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(1000);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(1000);

        // Three columns, the same span count given to the divider decoration so its last-row and
        // last-column checks line up with the layout.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridDividerDecoration(context, 3));

        // check_limit defaults to 1 and is_single to true when the arguments omit them.
        adapter = new MediaAdapter(context, mediaList, arguments.getInt("check_limit", 1),
                arguments.getBoolean("is_single", true));
        adapter.setCheckListener(checkListener);
        recyclerView.setAdapter(adapter);
        scrollListener = new AlbumScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        // Set before loadMedia so that a readyToLoad given earlier starts the first load here; if
        // readyToLoad is still false, a later setReadyToLoad(true) followed by loadMedia starts
        // it.
        viewReady = true;
        loadMedia();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Cached here because onActivityCreated and the query read them later.
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        tipView = view.findViewById(R.id.tip);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        // Unsubscribing keeps a pending query result from reaching onNext after the view and its
        // grid are gone.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroyView();
    }

    public void loadMedia() {
        if (!viewReady || !readyToLoad)
            return;
        progressDialog = new ProgressDialog(context);
        // The query runs on the io scheduler and its result is handled on the main thread, where
        // the adapter may be touched; the subscription is kept so onDestroyView can cancel it.
        subscription = Observable.fromCallable(() -> queryMedia())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<List<MediaBean>, List<FolderBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Pair<List<MediaBean>, List<FolderBean>> pair) {
                        mediaList.clear();
                        mediaList.addAll(pair.first);
                        adapter.setShowCamera(arguments.getBoolean("show_camera", false));
                        // Reports the whole refilled list as inserted from index 0; the folder
                        // list goes to the callback only if one is set when the result arrives.
                        adapter.notifyItemRangeInserted(0, mediaList.size());
                        if (callback != null)
                            callback.onFoldersLoaded(pair.second);
                    }
                });
    }

    public void setSelectedItems(List<MediaBean> selectedItems) {
        adapter.setSelected(selectedItems);
    }

    public void setReadyToLoad(boolean readyToLoad) {
        this.readyToLoad = readyToLoad;
    }

    public void setCheckListener(MediaCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setCallback(FoldersLoadedListener callback) {
        this.callback = callback;
    }

    public List<MediaBean> getMediaList() {
        return mediaList;
    }

    public List<MediaBean> getSelectedMedia() {
        return adapter.getSelected();
    }

    /**
     * Shows the tip while the grid scrolls and fades it out when scrolling goes idle; each fade
     * lasts 1000 ms, and clearAnimation cancels a fade still running before the next one starts.
     */
    private class AlbumScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && tipView.getVisibility() == View.VISIBLE) {
                tipView.setVisibility(View.GONE);
                tipView.clearAnimation();
                tipView.startAnimation(fadeOutAnimation);
            } else if (tipView.getVisibility() == View.GONE && mediaList.size() != 0) {
                tipView.setVisibility(View.VISIBLE);
                tipView.clearAnimation();
                tipView.startAnimation(fadeInAnimation);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The tip text follows the first visible cell, formatted from that item's path; the
            // size check keeps get from running on an empty list.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (mediaList.size() != 0)
                tipView.setText(RelativeTimeFormatter.formatRelative(mediaList.get(firstVisibleItemPosition).getPath()));
        }
    }
}
