// Stand-in for small-video-record2's JianXiCamera: keeps the video cache folder it is given.
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {
    private static String videoCachePath;
    private static boolean debug;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void initialize(boolean isDebug, String logPath) {
        debug = isDebug;
    }
}
