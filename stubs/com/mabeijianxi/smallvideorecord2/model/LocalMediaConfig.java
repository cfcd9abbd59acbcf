// Stand-in for small-video-record2's LocalMediaConfig: what to compress and how (kept as given).
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {
    private String videoPath;
    private int captureThumbnailsTime;
    /**
     * Only the video path can be read back here, so these compression settings change nothing in
     * this stub's copy-only compressor.
     */
    private BaseMediaBitrateConfig compressConfig;
    private int frameRate;
    private float scale;

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {
        private final LocalMediaConfig config = new LocalMediaConfig();

        public Buidler setVideoPath(String videoPath) {
            config.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int time) {
            config.captureThumbnailsTime = time;
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig compressConfig) {
            config.compressConfig = compressConfig;
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            config.frameRate = frameRate;
            return this;
        }

        public Buidler setScale(float scale) {
            config.scale = scale;
            return this;
        }

        public LocalMediaConfig build() {
            return config;
        }
    }
}
