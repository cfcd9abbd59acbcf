package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callback2.PlaybackListener;
import app.callback2.ResultCallback;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.cretin.www.cretinautoupdatelibrary.utils.RootActivity;
import com.cretin.www.cretinautoupdatelibrary.utils.h_2;

/**
 * Update prompt screen. The download callbacks below drive the update button's label.
 */
public class AppUpdateActivity extends RootActivity {

    private TextView versionView;
    private TextView contentView;
    private TextView updateButton;
    private ImageView cancelImage;
    private LinearLayout cancelLayout;


    private void initViews() {
        versionView = (TextView) findViewById(R.id.tv_version);
        contentView = (TextView) findViewById(R.id.tv_content);
        updateButton = (TextView) findViewById(R.id.tv_update);
        cancelImage = (ImageView) findViewById(R.id.iv_cancel);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);

        //设置事件监听
        cancelImage.setOnClickListener((View view)
                -> onCancelClick(view));

        updateButton.setOnClickListener((View view)
                -> onUpdateClick(view));

        UserManager.getInstance().clearViews(versionView, updateButton);
    }

    private void onCancelClick(View view) {
        D();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById returns null.
        setContentView(R.layout.activity_app_update);
        initViews();

        // The cancel row's visibility is the inverse of a.i().
        TextViewUtils.setVisible(cancelLayout, !a.i());
        // The version text is prefixed with "v".
        TextViewUtils.setTextString(versionView, "v" + a.g());
        TextViewUtils.setTextString(contentView, a.h());
    }

    private void onUpdateClick(View view) {
        G();
    }


    @Override
    public PlaybackListener J() {
        return new PlaybackListener() {
            @Override
            public void start() {
                // start, setTitle and setSource all reset the button to the update-now label.
                updateButton.setText(h_2.i(R.string.btn_update_now));
            }

            @Override
            public void stop() {

            }

            @Override
            public void pause() {

            }

            @Override
            public void setSource(String source) {
                updateButton.setText(h_2.i(R.string.btn_update_now));
                // setSource also shows the download-failed toast.
                Toast.makeText(AppUpdateActivity.this, h_2.i(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void seekTo(int progress) {
                // The label is the downloading text followed by the progress and "%", e.g. 45
                // becomes the text plus "45%".
                updateButton.setText(h_2.i(R.string.downloading) + progress + "%");
            }

            @Override
            public void setTitle(String title) {
                updateButton.setText(h_2.i(R.string.btn_update_now));
            }
        };
    }

    @Override
    public ResultCallback K() {
        return new ResultCallback() {
            // Both callbacks are empty, so the APK path and MD5 value are ignored here.
            @Override
            public void onResult(String apkFilePath, String md5Value) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
