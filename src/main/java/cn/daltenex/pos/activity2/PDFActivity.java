/*
 * Shows a remote PDF: initView starts RemotePDFViewPager on url with this activity as its download
 * listener, then shows loading. On success the pager gets a PDFPagerAdapter built from the second
 * argument and is added to fl_container, and the optional watermark and tip follow before loading
 * is hidden. A failure hides loading, logs and toasts. Tapping the tip hides it and stores false
 * under "pdf_tip", so later openings skip it. onDestroy closes the adapter if one was created.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.widget.WatermarkHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.orhanobut.hawk.Hawk;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

@Route(path = "/activity2/PDFActivity")
public class PDFActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    boolean mask;
    private RemotePDFViewPager pdfViewPager;
    private PDFPagerAdapter pdfAdapter;
    /**
     * Read once in initView from "pdf_tip", defaulting to true, so it stays true until the user
     * has dismissed the tip once.
     */
    private boolean showTip;

    /**
     * 展示水印
     */
    private void addWatermark() {
        if (mask) {
            User user = UserManager.getInstance().getUser();
            // Keeps the trimmed phone from its eighth character on: an 11-character number gives
            // its last 4 characters, while an empty one or one shorter than 7 gives an empty
            // string.
            String phone = TextUtils.isEmpty(user.phone) || user.phone.trim().length() < 7 ? "" : user.phone.trim().substring(7);
            String label = user.realName + phone + "内部文件不可转发";
            WatermarkHelper.getInstance().addWatermarkView(this, label, fl_container);
            // FLAG_SECURE keeps the watermarked document out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @OnClick(R.id.tv_tip)
    void onClick() {
        TextViewUtils.setVisible(tv_tip, false);
        Hawk.put("pdf_tip", Boolean.FALSE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pdfViewPager = new RemotePDFViewPager(context, url, PDFActivity.this);
        showTip = Hawk.get("pdf_tip", Boolean.TRUE).booleanValue();
        showLoading();
    }

    @Override
    public void onSuccess(String s, String s1) {
        pdfAdapter = new PDFPagerAdapter(this, s1);
        pdfViewPager.setAdapter(pdfAdapter);
        fl_container.addView(pdfViewPager);
        addWatermark();
        if (showTip) {
            TextViewUtils.setVisible(tv_tip, true);
        }
        hideLoading();
    }

    @Override
    public void onFailure(Exception e) {
        hideLoading();
        LogUtils.loge("PDF download failed: " + e.getMessage());
        showToast("文件加载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pdfAdapter is null when the download never succeeded.
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
    }
}
