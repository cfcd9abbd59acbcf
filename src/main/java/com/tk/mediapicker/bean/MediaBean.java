package com.tk.mediapicker.bean;

/**
 * One picture or video on the device, identified by its file path.
 */
public class MediaBean {
    private final String path;
    private final boolean video;

    public MediaBean(String path, boolean video) {
        this.path = path;
        this.video = video;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaBean && path.equals(((MediaBean) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
