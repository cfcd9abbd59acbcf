// Stand-in for CretinAutoUpdateLibrary's AppDownloadListener: the apk download's progress.
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppDownloadListener {
    void downloadStart();

    void downloadComplete(String path);

    void downloadIng(int progress);

    void downloadFail(String msg);

    void reDownload();

    void pause();
}
