/*
 * Keeps one OkHttpClient behind a singleton. download builds a GET request and enqueues it. On a
 * response it streams the body to a file in 8 KB chunks, reporting percent after each chunk when
 * the length is known. Outcomes end in onDownloadSuccess or onDownloadError.
 */
package cn.daltenex.pos.common.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file in the background into destDir/fileName, reporting the progress in percent;
 * the listener is called on the download thread.
 */
public class DownloadManager {

    public interface DownloadListener {
        void onDownloadSuccess(File file);

        void onDownloadError(Exception e);

        void onDownloading(int progress);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, String destDir, String fileName, DownloadListener listener) {
        Request request;
        try {
            // OkHttp rejects a malformed or non-HTTP URL here with IllegalArgumentException; this
            // error reaches the listener synchronously on the caller's thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadError(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the HTTP error
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes an IOException, so the single
                        // catch below reports it.
                        throw new IOException("Download failed: HTTP " + response.code());
                    }
                    File dir = new File(destDir);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + destDir);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, only the final result.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Percent so far, e.g. 4096 of 16384 bytes gives 25; done is a
                                // long, so the product does not overflow for large files.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    // Called after the output stream is closed, so the file is complete when the
                    // listener gets it.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadError(e);
                }
            }
        });
    }
}
