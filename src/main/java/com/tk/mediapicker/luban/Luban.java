/*
 * Compresses a batch of image files through a builder: with() creates it, setTargetDir, ignoreBy
 * and load configure it, and get() walks the loaded paths in order. For each path get() returns
 * either the source file or a new JPEG in the target directory. The source is returned when it is
 * at most ignoreKb kilobytes or cannot be decoded. Paths accumulate across load calls.
 */
package com.tk.mediapicker.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compressor: pictures larger than the ignore size are scaled down (longest side at most
 * 1280 px) and written as JPEG into the target directory; smaller ones are handed back as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private String targetDir;
    private int ignoreKb = 100;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreKb = sizeKb;
        return this;
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    public List<File> get() throws IOException {
        // Falls back to the context's cache directory when no target directory was set.
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        List<File> result = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File source = new File(paths.get(i));
            // The threshold is compared in bytes: with the default 100, a 102400-byte file is
            // returned unchanged and a 102401-byte file is compressed. Output names combine the
            // current time with the index i, so files written in one pass differ by index.
            result.add(source.length() <= ignoreKb * 1024L ? source : compress(source, new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
        }
        return result;
    }

    private static File compress(File source, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the decoded longest side fits MAX_SIDE. A 4000x3000
        // picture gives 4000/1=4000, then 4000/2=2000, then 4000/4=1000, so inSampleSize is 4 and
        // the decode is about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            // Not a decodable picture: keep the original file.
            return source;
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
