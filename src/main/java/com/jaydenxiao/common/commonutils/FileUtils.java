/*
 * File helpers: copying through an 8 KB buffer, recursive delete and size sum, and formatting byte
 * counts in readable units. Each method reports failure through its return value rather than an
 * exception.
 */
package com.jaydenxiao.common.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtils {
    /** Copies src to dst (into dst when dst is a directory). False when the copy failed. */
    public static boolean copyFile(File src, File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        if (dst.isDirectory()) {
            // A directory target keeps the source's file name, e.g. copying a.txt into dir/ writes
            // dir/a.txt.
            dst = new File(dst, src.getName());
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // If this fails, opening the output stream throws and the copy returns false.
            parent.mkdirs();
        }
        // try-with-resources closes both streams on every path; an existing dst is overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the directory (or file) with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            // A path that is already absent counts as deleted.
            return true;
        }
        // listFiles is null for a plain file or an unreadable directory, so such a path goes
        // straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    // Stops at the first child that can't be deleted, so part of the tree may
                    // already be gone.
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /** Total bytes of the files under dir. */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /** e.g. 0B, 512.00KB, 1.50MB, 2.00GB. */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // For example 1536 bytes gives 1.50KB.
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
