// Stand-in for small-video-record2's LocalMediaCompress: there is no FFmpeg here, so
// "compressing" copies the video unchanged into the video cache folder and reports that copy.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        File source = new File(config.getVideoPath());
        String cache = JianXiCamera.getVideoCachePath();
        File folder = new File(cache != null ? cache : source.getParent(), String.valueOf(System.currentTimeMillis()));
        File target = new File(folder, folder.getName() + ".mp4");
        try {
            folder.mkdirs();
            Files.copy(source.toPath(), target.toPath());
            bean.setVideoPath(target.getAbsolutePath());
            bean.setSucceed(true);
        } catch (IOException e) {
            bean.setSucceed(false);
        }
        return bean;
    }
}
