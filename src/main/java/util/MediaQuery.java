/*
 * Builds the picker's media list and folders from the MediaStore. read appends one {path, isVideo,
 * modified time} row per non-null path: images first, then videos when asked. query sorts all rows
 * newest first and turns each into a MediaBean added to the flat list, the all-items folder and
 * the folder named after its parent directory. It returns the flat list paired with the folders,
 * with the all-items folder first.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.Pair;

import com.tk.mediapicker.bean.FolderBean;
import com.tk.mediapicker.bean.MediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures (and videos when asked) from the MediaStore, newest first, and
 * groups them by folder; the first folder holds all of them.
 */
public class MediaQuery {

    public static Pair<List<MediaBean>, List<FolderBean>> query(Context context, boolean showVideo) {
        List<Object[]> rows = new ArrayList<>();
        read(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, rows);
        if (showVideo) {
            read(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, rows);
        }
        // Sorts descending by DATE_MODIFIED, so images and videos interleave by age rather than by
        // kind.
        rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));

        List<MediaBean> all = new ArrayList<>();
        FolderBean allFolder = new FolderBean("全部");
        // LinkedHashMap keeps folders in the order their newest item appears, so the first folder
        // after the all-items one holds the newest file.
        Map<String, FolderBean> folders = new LinkedHashMap<>();
        for (Object[] row : rows) {
            MediaBean media = new MediaBean((String) row[0], (Boolean) row[1]);
            all.add(media);
            allFolder.mediaList.add(media);
            // A path without a parent directory is grouped under an empty folder name.
            String folderName = new File(media.getPath()).getParentFile() == null ? ""
                    : new File(media.getPath()).getParentFile().getName();
            FolderBean folder = folders.get(folderName);
            if (folder == null) {
                folder = new FolderBean(folderName);
                folders.put(folderName, folder);
            }
            folder.mediaList.add(media);
        }
        List<FolderBean> folderList = new ArrayList<>();
        folderList.add(allFolder);
        folderList.addAll(folders.values());
        return new Pair<>(all, folderList);
    }

    private static void read(Context context, Uri uri, boolean video, List<Object[]> rows) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    rows.add(new Object[]{path, video, cursor.getLong(1)});
                }
            }
        }
    }
}
