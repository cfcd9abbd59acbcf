/*
 * Starts a video conversion in the background and reports its progress and outcome to a listener.
 * Each of the three static entry points builds a CompressTask with its own mode value, starts it
 * with the source and destination paths, and returns the task. In the background the task passes
 * both paths and the mode to the VideoController singleton's convertVideo and republishes that
 * method's progress reports. Start, progress and the boolean result are delivered to the listener
 * through the AsyncTask callbacks on the UI thread, and a null listener silences all of them.
 */
package cn.daltenex.pos.common.videocompressor;

import android.os.AsyncTask;

public class VideoCompressor {

    private static final String TAG = "h";

    /**
     * 高画质
     *
     * @param src      原始路径
     * @param dest     压缩后路径
     * @param listener 监听器
     */
    public static CompressTask compressHigh(String src, String dest, CompressListener listener) {
        // Mode 1 is handed to VideoController.convertVideo unchanged; execute receives the source
        // path first and the destination second, which is the order doInBackground reads them in.
        CompressTask task = new CompressTask(listener, 1);
        task.execute(src, dest);
        return task;
    }

    /**
     * 普通画质
     *
     * @param src      原始路径
     * @param dest     压缩后路径
     * @param listener 监听器
     */
    public static CompressTask compressMedium(String src, String dest, CompressListener listener) {
        CompressTask task = new CompressTask(listener, 3);
        task.execute(src, dest);
        return task;
    }

    /**
     * 压缩后的质量（可自己根据上面两种方法按需求更改）
     *
     * @param src      原始路径
     * @param dest     压缩后路径
     * @param listener 监听器
     */
    public static CompressTask compressLow(String src, String dest, CompressListener listener) {
        CompressTask task = new CompressTask(listener, 2);
        task.execute(src, dest);
        return task;
    }


    /**
     * Carries the two paths as its parameters, reports Float progress and returns a Boolean
     * success flag from the conversion.
     */
    private static class CompressTask extends AsyncTask<String, Float, Boolean> {

        private final CompressListener listener;
        private final int mode;

        public CompressTask(CompressListener listener, int mode) {
            this.listener = listener;
            this.mode = mode;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on a worker thread; each percent from the controller goes through
            // publishProgress, so the listener receives it on the UI thread rather than this one.
            // The returned Boolean becomes onPostExecute's argument.
            return VideoController.getInstance().convertVideo(params[0], params[1], mode, new VideoController.ProgressCallback() {
                @Override
                public void onProgress(float percent) {
                    publishProgress(percent);
                }
            });
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs before doInBackground, so onStart always reaches the listener before any
            // progress value.
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (listener != null) {
                // A true result from convertVideo maps to onSuccess and false maps to onFailure;
                // exactly one of them fires per task.
                if (result) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }


    }

    public interface CompressListener {

        void onStart();

        void onSuccess();

        void onFailure();

        void onProgress(float percent);
    }

}
