// Stand-in for CretinAutoUpdateLibrary's RootActivity: base of the update screen. It holds the
// offered DownloadInfo; download() fetches the apk into the app's cache, reporting to the
// subclass's AppDownloadListener; cancelTask() stops it.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class RootActivity extends Activity {
    protected DownloadInfo downloadInfo;
    private volatile boolean cancelled;
    private Thread task;

    public abstract AppDownloadListener obtainDownloadListener();

    /**
     * Nothing in this stub calls this listener or checks the downloaded file's MD5, whereas the
     * library checks it when the config asks for that.
     */
    public abstract MD5CheckListener obtainMD5CheckListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUpdateManager.context == null) AppUpdateManager.context = getApplicationContext();
        downloadInfo = (DownloadInfo) getIntent().getSerializableExtra(AppUpdateManager.EXTRA_INFO);
        if (downloadInfo == null) downloadInfo = new DownloadInfo();
    }

    /**
     * No notification is shown while downloading here, whatever the config says, unlike the
     * library, which can show progress in one.
     */
    public void download() {
        if (task != null && task.isAlive()) return;
        cancelled = false;
        AppDownloadListener listener = obtainDownloadListener();
        Handler main = new Handler(Looper.getMainLooper());
        listener.downloadStart();
        String url = downloadInfo.getApkUrl();
        File apk = new File(getCacheDir(), "update_" + downloadInfo.getProdVersionName() + ".apk");
        task = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n, shown = -1;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) return;
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != shown) {
                            shown = progress;
                            main.post(() -> listener.downloadIng(progress));
                        }
                    }
                }
                main.post(() -> listener.downloadComplete(apk.getAbsolutePath()));
            } catch (Exception e) {
                if (!cancelled) main.post(() -> listener.downloadFail(String.valueOf(e.getMessage())));
            }
        });
        task.start();
    }

    public void cancelTask() {
        cancelled = true;
    }
}
