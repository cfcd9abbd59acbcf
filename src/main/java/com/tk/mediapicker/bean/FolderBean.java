package com.tk.mediapicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of media (name and its items, newest first); the first folder the query gives holds
 * all items.
 */
public class FolderBean {
    public final String name;
    public final List<MediaBean> mediaList = new ArrayList<>();

    public FolderBean(String name) {
        this.name = name;
    }
}
