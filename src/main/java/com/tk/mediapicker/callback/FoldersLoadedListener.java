package com.tk.mediapicker.callback;

import com.tk.mediapicker.bean.FolderBean;

import java.util.List;

/**
 * Receives the media folders once the album query has finished.
 */
public interface FoldersLoadedListener {
    void onFoldersLoaded(List<FolderBean> folders);
}
