/*
 * Resolves the app's cache, files and download directories. It prefers the app-specific external
 * ones while external storage is mounted, and falls back to the internal ones when storage is not
 * mounted or the external call gives null. Subdirectory and download paths go through mkdirs
 * before their absolute path is returned; the plain cache and root paths are not created here.
 */
package util;

import android.content.Context;
import android.os.Environment;

import com.jaydenxiao.common.baseapp.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's storage places: the app-specific external directories while external storage is
 * mounted, else the internal ones. Directories are created when asked for.
 */
public class FileUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getCacheDirPath(Context context) {
        File dir = isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getCacheDirPath(Context context, String sub) {
        return mkdirs(new File(getCacheDirPath(context), sub));
    }

    public static String getRootDirPath() {
        Context context = BaseApplication.getAppContext();
        File dir = isExternalStorageMounted() ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getDownloadDir(Context context) {
        File dir = isExternalStorageMounted()
                ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : null;
        // The internal fallback uses a Downloads-named folder under the files directory, matching
        // the external layout.
        return dir != null ? mkdirs(dir) : mkdirs(new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS));
    }

    public static List<File> toFileList(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }

    /**
     * Returns the path whether or not creating the directory succeeded.
     */
    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
