/*
 * Deprecated callback that receives progress updates as a single integer.
 */
package app.callback;

/**
 * 进度监听
 */
@Deprecated
public interface ProgressListener {
    void onProgress(int progress);
}
