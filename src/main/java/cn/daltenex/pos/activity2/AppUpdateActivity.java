/*
 * Shows an app update prompt built from the inherited downloadInfo: the version name, the update
 * log, and a cancel row hidden for forced updates. Tapping update calls download(). The listener
 * from obtainDownloadListener turns the button into a progress label while the download runs.
 * Tapping cancel calls cancelTask() and then closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.cretin.www.cretinautoupdatelibrary.utils.RootActivity;
import com.cretin.www.cretinautoupdatelibrary.utils.ResUtils;

public class AppUpdateActivity extends RootActivity {

    private TextView versionView;
    private TextView contentView;
    private TextView updateButton;
    private ImageView cancelImage;
    private LinearLayout cancelLayout;


    /**
     * Must run after setContentView, because it looks up views in the inflated layout.
     */
    private void initViews() {
        versionView = findViewById(R.id.tv_version);
        contentView = findViewById(R.id.tv_content);
        updateButton = findViewById(R.id.tv_update);
        cancelImage = findViewById(R.id.iv_cancel);
        cancelLayout = findViewById(R.id.ll_cancel);

        //设置事件监听
        cancelImage.setOnClickListener((View view)
                -> onCancelClick(view));

        updateButton.setOnClickListener((View view)
                -> onUpdateClick(view));

        UserManager.getInstance().clearViews(versionView, updateButton);
    }

    private void onCancelClick(View view) {
        cancelTask();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        // initViews must run before the downloadInfo values are applied, because it assigns the
        // views they are written into.
        initViews();

        // The cancel row's visibility is the inverse of downloadInfo.isForceUpdateFlag().
        TextViewUtils.setVisible(cancelLayout, !downloadInfo.isForceUpdateFlag());
        // The version name is shown with a "v" prefix.
        TextViewUtils.setTextString(versionView, "v" + downloadInfo.getProdVersionName());
        TextViewUtils.setTextString(contentView, downloadInfo.getUpdateLog());
    }

    private void onUpdateClick(View view) {
        download();
    }


    @Override
    public AppDownloadListener obtainDownloadListener() {
        return new AppDownloadListener() {
            @Override
            public void downloadStart() {
                // downloadStart shows the downloading label; downloadComplete and downloadFail reset the button to the update-now label.
                updateButton.setText(ResUtils.getString(R.string.downloading));
            }

            // Re-download and pause leave the button text unchanged.
            @Override
            public void reDownload() {

            }

            @Override
            public void pause() {

            }

            @Override
            public void downloadFail(String source) {
                updateButton.setText(ResUtils.getString(R.string.btn_update_now));
                // downloadFail also shows the download-failed toast.
                Toast.makeText(AppUpdateActivity.this, ResUtils.getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void downloadIng(int progress) {
                // Progress is appended with a percent sign, so at 42 the button shows the
                // downloading label followed by "42%".
                updateButton.setText(ResUtils.getString(R.string.downloading) + progress + "%");
            }

            @Override
            public void downloadComplete(String title) {
                updateButton.setText(ResUtils.getString(R.string.btn_update_now));
            }
        };
    }

    @Override
    public MD5CheckListener obtainMD5CheckListener() {
        // Neither MD5 callback changes anything on this screen.
        return new MD5CheckListener() {
            @Override
            public void fileMd5CheckFail(String apkFilePath, String md5Value) {
            }

            @Override
            public void fileMd5CheckSuccess() {
            }
        };
    }
}
