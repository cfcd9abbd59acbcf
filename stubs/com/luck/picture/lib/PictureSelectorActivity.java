// Stand-in for PictureSelector 2.x's screens (gallery, external preview, video player) in one
// activity. The gallery lists the pictures and/or videos in the device's MediaStore as a grid;
// the chosen ones (cropped and compressed when asked) go back as LocalMedia under
// PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_VIDEO_PATH = "videoPath";
    static final String EXTRA_PREVIEW = "previewMedias";
    static final String EXTRA_POSITION = "position";
    static final String MODE_PICK = "pick";
    static final String MODE_PREVIEW = "preview";
    static final String MODE_VIDEO = "video";

    private final List<LocalMedia> media = new ArrayList<>();
    private final List<LocalMedia> selected = new ArrayList<>();
    private TextView doneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        if (MODE_VIDEO.equals(mode)) {
            showVideo(getIntent().getStringExtra(EXTRA_VIDEO_PATH));
        } else if (MODE_PREVIEW.equals(mode)) {
            showPreview(getIntent().getParcelableArrayListExtra(EXTRA_PREVIEW), getIntent().getIntExtra(EXTRA_POSITION, 0));
        } else {
            showGallery();
        }
    }

    private void showVideo(String path) {
        VideoView video = new VideoView(this);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        video.setMediaController(new MediaController(this));
        if (path != null) {
            video.setVideoURI(path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));
            video.start();
        }
    }

    private void showPreview(List<LocalMedia> items, int position) {
        List<LocalMedia> pages = items == null ? new ArrayList<>() : items;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // A plain ImageView, so pages can't be pinch-zoomed as they can in
                // PictureSelector's external preview.
                Glide.with(PictureSelectorActivity.this).load(shownPath(pages.get(index))).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(position);
        setContentView(pager);
    }

    private static String shownPath(LocalMedia item) {
        // Here a cut path wins over a compressed one; PictureSelector's preview shows the
        // compressed file when both are set.
        if (item.isCut()) return item.getCutPath();
        if (item.isCompressed()) return item.getCompressPath();
        return item.getPath();
    }

    private void showGallery() {
        Intent in = getIntent();
        int mimeType = in.getIntExtra("mimeType", PictureMimeType.ofAll());
        int maxSeconds = in.getIntExtra("videoMaxSecond", 0);
        // Queries the MediaStore on the main thread before any view exists; PictureSelector loads
        // media in the background and fills the grid when loading finishes.
        loadMedia(mimeType, maxSeconds);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF393A3E);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = barText("返回", pad);
        back.setOnClickListener(v -> finish());
        // One flat list under a fixed title; PictureSelector groups media by folder and lets the
        // title switch between folders.
        TextView title = barText(mimeType == PictureMimeType.ofVideo() ? "视频" : "相机胶卷", pad);
        title.setGravity(Gravity.CENTER);
        doneView = barText("", pad);
        doneView.setOnClickListener(v -> finishWithSelection());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneView);
        root.addView(bar);

        if (media.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片或视频");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(pad, pad * 4, pad, pad);
            root.addView(empty);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(in.getIntExtra("imageSpanCount", 4));
        grid.setHorizontalSpacing(2);
        grid.setVerticalSpacing(2);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return media.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cell(position, parent);
            }
        });
        // Tapping anywhere on a cell toggles its selection; PictureSelector opens a full-screen
        // preview when the picture itself is tapped and selects through the check mark.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            LocalMedia item = media.get(position);
            if (in.getIntExtra("selectionMode", PictureConfig.MULTIPLE) == PictureConfig.SINGLE) {
                selected.clear();
                selected.add(item);
                finishWithSelection();
                return;
            }
            if (selected.contains(item)) {
                selected.remove(item);
            } else if (selected.size() < in.getIntExtra("maxSelectNum", 9)) {
                selected.add(item);
            } else {
                Toast.makeText(this, "你最多可以选择" + in.getIntExtra("maxSelectNum", 9) + "个", Toast.LENGTH_SHORT).show();
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private View cell(int position, ViewGroup parent) {
        LocalMedia item = media.get(position);
        int size = parent.getWidth() > 0 ? parent.getWidth() / ((GridView) parent).getNumColumns() : 240;
        FrameLayout cell = new FrameLayout(this);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(item.getPath()).into(image);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(this);
        int index = selected.indexOf(item);
        mark.setText(index >= 0 ? String.valueOf(index + 1) : item.getMimeType() == PictureMimeType.ofVideo() ? (item.getDuration() / 1000) + "s" : "");
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(index >= 0 ? 0xFF00C853 : 0x00000000);
        mark.setPadding(8, 2, 8, 2);
        cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return cell;
    }

    private void updateDone() {
        doneView.setText(selected.isEmpty() ? "请选择" : "已完成(" + selected.size() + "/" + getIntent().getIntExtra("maxSelectNum", 9) + ")");
    }

    /** Lists the device's pictures/videos (newest first) from the MediaStore. */
    private void loadMedia(int mimeType, int maxSeconds) {
        String selection;
        if (mimeType == PictureMimeType.ofImage()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mimeType == PictureMimeType.ofVideo()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else if (mimeType == PictureMimeType.ofAudio()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, selection, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                boolean video = cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                long duration = cursor.getLong(6);
                if (video && maxSeconds > 0 && duration > maxSeconds * 1000L) continue;
                int kind = video ? PictureMimeType.ofVideo() : cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                        ? PictureMimeType.ofAudio() : PictureMimeType.ofImage();
                media.add(new LocalMedia(cursor.getLong(0), cursor.getString(1), duration, kind, cursor.getString(3),
                        cursor.getInt(4), cursor.getInt(5), cursor.getLong(7)));
            }
        } catch (RuntimeException e) {
            // no media provider: the gallery stays empty
        }
    }

    private void finishWithSelection() {
        Intent in = getIntent();
        if (selected.size() < in.getIntExtra("minSelectNum", 0)) {
            Toast.makeText(this, "最少选择" + in.getIntExtra("minSelectNum", 0) + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        for (LocalMedia item : selected) {
            if (item.getMimeType() != PictureMimeType.ofImage()) continue;
            String source = item.getPath();
            if (in.getBooleanExtra("enableCrop", false)) {
                // PictureSelector opens an interactive crop screen; here a centred cut is made at
                // once without the user, and the cut file is used for compression only when isCut
                // reports it.
                item.setCutPath(crop(source, in.getIntExtra("aspectRatioX", 0), in.getIntExtra("aspectRatioY", 0)));
                if (item.isCut()) source = item.getCutPath();
            }
            if (in.getBooleanExtra("compress", false)) {
                // PictureSelector compresses with the Luban library; this stub only decodes at a
                // reduced sample size and re-encodes as JPEG at quality 80.
                item.setCompressPath(compress(source, in.getIntExtra("minimumCompressSize", 100)));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(selected)));
        finish();
    }

    /** Cuts the centre of the picture to the x:y ratio (whole picture when no ratio); null on failure. */
    private String crop(String path, int x, int y) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) w = h * x / y;
            else h = w * y / x;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return write(cut, "crop_", 90);
    }

    /** Re-encodes pictures larger than minKb (at most 1920 px a side); smaller ones stay as they are. */
    private String compress(String path, int minKb) {
        if (new File(path).length() <= minKb * 1024L) return path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String out = bitmap == null ? null : write(bitmap, "compress_", 80);
        return out == null ? path : out;
    }

    private String write(Bitmap bitmap, String prefix, int quality) {
        File file = new File(getCacheDir(), prefix + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
