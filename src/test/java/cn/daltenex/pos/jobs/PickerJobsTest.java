/*
 * Drives the app's photo and video pickers from start to finish against fake media on the test
 * device. Before each test, makeMedia writes three small files into the app's external files
 * folder and registers Media as the content provider for the "media" authority, so the picker's
 * media queries read rows built from FILES. Each test opens an app screen and taps the control
 * that starts the picker. pick then runs the captured request in a real PictureSelectorActivity,
 * clicks grid rows and returns its result to the app screen. The assertions check the screen's
 * result intent, a toast, or the server tables that the upload reached.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of the media pickers (JOBS.md J122, J138–J142). */
public class PickerJobsTest extends JobTest {

    /** The device's media store: the pictures and videos in {@link #FILES}. */
    public static class Media extends Provider {
        /**
         * Answers every query with one row per file in FILES, numbering ids from 1 in list order.
         * The columns array must name exactly the eight values added below, since MatrixCursor
         * rejects a row of any other length.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            long id = 1;
            for (File f : FILES) {
                boolean video = f.getName().endsWith(".mp4");
                int type = video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                // A selection holding "=" acts as a filter on one media type, and only files whose
                // type number ends the selection are kept: an image query skips c.mp4, and a video
                // query keeps c.mp4 alone. The selection must not be null, because it is searched
                // directly.
                if (selection.contains("=") && !selection.endsWith("=" + type)) {
                    continue;
                }
                // In order, the row holds the id, absolute path, media type, MIME type, width 40,
                // height 30, a duration of 5000 for the video and 0 for images, and the file's
                // byte length.
                cursor.addRow(new Object[]{id++, f.getAbsolutePath(), type, video ? "video/mp4" : "image/jpeg", 40, 30, video ? 5000 : 0, f.length()});
            }
            return cursor;
        }
    }

    /**
     * Static so that the static nested provider can read it; makeMedia refills it before each
     * test.
     */
    static final List<File> FILES = new ArrayList<>();
    @Before
    public void makeMedia() throws Exception {
        // Cleared first because the static list outlives each test; without this, files from
        // earlier tests would add extra rows.
        FILES.clear();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4"}) {
            File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Every file holds a 40 by 30 JPEG image, c.mp4 included; only the file name
                // decides which type the provider reports.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            FILES.add(f);
        }
        // Registered after the files exist, under the authority that the platform's media store
        // URIs use, so queries made through MediaStore URIs reach Media.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    /** Picks the given rows in the picker the app opened and hands the choice back to the app. */
    private static void pick(Activity app, int... rows) {
        // The intent the app screen started for the picker; the same intent is later passed to
        // receiveResult so the app can match the reply to its request.
        Intent request = Host.nextIntent();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        GridView grid = Host.find(picker.getWindow().getDecorView(), GridView.class);
        for (int row : rows) {
            grid.performItemClick(null, row, row);
        }
        // A single-choice picker may finish by itself once a row is clicked; otherwise the done
        // label must be tapped to return the choice.
        if (!picker.isFinishing()) {
            Host.click(Host.findContaining(picker.getWindow().getDecorView(), "已完成"));
        }
        // Hands the picker's result code and data back to the app screen as if the picker had
        // closed, then waits for the screen to react.
        shadowOf(app).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle(500);
    }

    private static void clickTile(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Falls back to the first RecyclerView in the view tree when the screen has no view with
        // that id.
        grid = grid != null ? grid : Host.find(screen.getWindow().getDecorView(), RecyclerView.class);
        Host.click(Host.show(grid.getChildAt(position).findViewById(R.id.photo_item)));
    }

    private static ArrayList<LocalMedia> result(Activity screen) {
        // The chosen media come back under the "extra" key as a parcelable list.
        return shadowOf(screen).getResultIntent().getParcelableArrayListExtra("extra");
    }

    /** J122: an article share task, opened from its row in my tasks, is finished with an uploaded proof screenshot. */
    @Test
    public void shareTaskWithProof() {
        Activity task = TaskJobsTest.fromTaskList("每日任务", "分享一篇资讯");
        assertEquals("TaskContent2ShareActivity", task.getClass().getSimpleName());
        clickTile(task, 0);
        pick(task, 1);
        assertTrue(task.findViewById(R.id.tv_submit).isEnabled());
        Host.click(Host.show(task.findViewById(R.id.tv_submit)));
        Host.settle(1500);
        // Submitting must leave two task records, and the second must carry an uploaded file path.
        assertEquals(2, server.table("taskRecords").size());
        assertTrue(server.table("taskRecords").get(1).toString(), server.table("taskRecords").get(1).toString().contains("upload/"));
    }

    /** J138: several photos are picked as attachments. */
    @Test
    public void pickSeveralPhotos() {
        Activity screen = Host.open("/activity/PickerMultiImageActivity");
        clickTile(screen, 0);
        pick(screen, 0, 1);
        Host.click(screen.findViewById(R.id.tv_ok));
        assertEquals(2, result(screen).size());
    }

    /** J139: one photo is picked; without one the screen asks for it. */
    @Test
    public void pickOnePhoto() {
        ARouter.getInstance().build("/activity/PickerSingleImgActivity").withString("mAttachName", "名片").navigation();
        Activity screen = Host.next();
        Host.click(screen.findViewById(R.id.tv_ok));
        // Tapping OK before any photo is picked only shows a toast that names the attachment
        // passed as mAttachName, so the screen stays open.
        assertEquals("请选择名片照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(screen.findViewById(R.id.iv_front));
        pick(screen, 0);
        Host.click(screen.findViewById(R.id.tv_ok));
        assertEquals(FILES.get(0).getAbsolutePath(), result(screen).get(0).getPath());
    }

    /** J140: a video is picked. */
    @Test
    public void pickVideo() {
        Activity screen = Host.open("/activity/PickerVideoActivity");
        Host.click(screen.findViewById(R.id.image));
        // Row 0 must be c.mp4, which follows when the picker's query selects the video type: the
        // provider then returns c.mp4 alone, the third entry of FILES.
        pick(screen, 0);
        Host.click(screen.findViewById(R.id.tv_ok));
        LocalMedia video = shadowOf(screen).getResultIntent().getParcelableExtra("extra");
        assertEquals(FILES.get(2).getAbsolutePath(), video.getPath());
    }

    /** J141: front and back of the ID card are picked. */
    @Test
    public void pickIdCardPhotos() {
        Activity screen = Host.open("/activity/ChooseIdCardActivity");
        Host.click(screen.findViewById(R.id.iv_front));
        pick(screen, 0);
        Host.click(screen.findViewById(R.id.tv_ok));
        // With only the front chosen, OK asks for the back and the screen stays open; once the
        // back is picked from row 1, OK closes it.
        assertEquals("请上传身份证反面照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(screen.findViewById(R.id.iv_back));
        pick(screen, 1);
        Host.click(screen.findViewById(R.id.tv_ok));
        assertTrue(screen.isFinishing());
    }

    /** J142: a picked photo is previewed full screen. */
    @Test
    public void previewPhoto() {
        Activity screen = Host.open("/activity/PickerMultiImageActivity");
        clickTile(screen, 0);
        pick(screen, 0);
        // Tapping the same tile once it holds a photo opens the picker in preview mode instead of
        // a new pick, carrying just the one picked media item.
        clickTile(screen, 0);
        Intent preview = Host.nextIntent();
        assertEquals(PictureSelectorActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getParcelableArrayListExtra("previewMedias").size());
    }

    /** J143: an H5 form's file input gets a picked photo. */
    @Test
    public void uploadPhotoFromH5Form() {
        cn.daltenex.pos.common.PosCommonHelper.getInstance().openWebViewInContext(null, "表单", "http://api.example/api/blade-app/front/detailPrivacy");
        Activity page = Host.next();
        android.webkit.WebView web = Host.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // A one-element array holds the callback's answer, because a lambda can only assign
        // through an effectively final holder.
        Uri[][] chosen = new Uri[1][];
        // Calls the page's own WebChromeClient directly, as the web form's file input would, with
        // parameters for a single image file and no camera capture.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        // The choice reaches the page's callback as file URIs; row 1 is b.jpg whether or not
        // videos are filtered out, so the first URI must be that of FILES.get(1).
        pick(page, 1);
        assertEquals(Uri.fromFile(FILES.get(1)), chosen[0][0]);
    }

    /** J130: the profile's avatar is changed to a picked, cropped photo. */
    @Test
    public void changeAvatar() {
        Activity info = Host.open("/activity2/PersonalInfoActivity");
        Host.click(info.findViewById(R.id.iv_head));
        Activity preview = Host.next();
        Host.click(preview.findViewById(R.id.iv_more));
        // The avatar change is offered in the dialog opened by the preview's more button; picking
        // a photo there starts the upload that the server's users table records.
        Host.click(row(Host.find(Host.dialog().getWindow().getDecorView(), "更换头像")));
        pick(preview, 0);
        Host.settle(1500);
        // The first user's avatar must now point at an uploaded file path.
        String avatar = server.table("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("upload/"));
    }
}
