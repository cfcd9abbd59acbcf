/*
 * Shows an order's attachments for viewing. refreshView, called from initView, reads the injected
 * mOrderDetail and decides for each section whether its header, missing label, icon and grid are
 * visible, then fills photo grids and a video thumbnail. Photo grids come from bindAttachmentGrid,
 * whose adapters preview their own items. Document attachments open as web pages through
 * openWebPage when one of three headers is tapped. Every path reads mOrderDetail, so nothing
 * happens while it is null.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

@Route(path = "/activity2/OrderAttachActivity")
public class OrderAttachActivity extends BaseActivity {
    /**
     * Filled by the ARouter injector from the intent extra of the same name.
     */
    @Autowired
    OrderDetail mOrderDetail;

    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.rl_contract_pic)
    RelativeLayout rl_contract_pic;
    @BindView(R.id.rl_id_card_pic)
    RelativeLayout rl_id_card_pic;
    @BindView(R.id.rl_bank_card_pic)
    RelativeLayout rl_bank_card_pic;
    @BindView(R.id.rl_pay_pic)
    RelativeLayout rl_pay_pic;
    @BindView(R.id.rl_video_pic)
    RelativeLayout rl_video_pic;
    @BindView(R.id.rl_other_pic)
    RelativeLayout rl_other_pic;
    @BindView(R.id.rl_delayPdfFiles_img)
    RelativeLayout rl_delayPdfFiles_img;
    @BindView(R.id.rl_entrust_img)
    RelativeLayout rl_entrust_img;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.rv4)
    RecyclerView rv4;
    @BindView(R.id.rv5)
    RecyclerView rv5;
    @BindView(R.id.rv6)
    RecyclerView rv6;
    @BindView(R.id.rv7)
    RecyclerView rv7;
    @BindView(R.id.rv_delayPdfFiles)
    RecyclerView rvDelayPdfFiles;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    @BindView(R.id.tv_att0_status)
    TextView tv_att0_status;
    @BindView(R.id.tv_contract_status)
    TextView tv_contract_status;
    @BindView(R.id.tv_id_status)
    TextView tv_id_status;
    @BindView(R.id.tv_bankcard_status)
    TextView tv_bankcard_status;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_video_status)
    TextView tv_video_status;
    @BindView(R.id.tv_other_status)
    TextView tv_other_status;
    @BindView(R.id.tv_id_card_name)
    TextView tv_id_card_name;
    @BindView(R.id.tv_additional_status)
    TextView tv_additional_status;
    @BindView(R.id.tv_delayPdfFiles_status)
    TextView tv_delayPdfFiles_status;
    @BindView(R.id.tv_entrust_status)
    TextView tv_entrust_status;
    @BindView(R.id.tv_view_pdf)
    TextView tv_view_pdf;
    @BindView(R.id.tv_risk_pdf)
    TextView tv_risk_pdf;

    @BindView(R.id.tv_additional_pdf)
    TextView tv_additional_pdf;
    @BindView(R.id.tv_delayPdfFiles_pdf)
    TextView tv_delayPdfFiles_pdf;

    @BindView(R.id.tv_additional_text)
    TextView tv_additional_text;
    @BindView(R.id.tv_delayPdfFiles_text)
    TextView tv_delayPdfFiles_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_attach;
    }

    @Override
    public String getTitleText() {
        return "附件信息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshView();
    }

    private void refreshView() {
        // Returning here leaves every header, label and grid as inflated, with no adapters
        // attached.
        if (mOrderDetail==null) {
            return;
        }

        TextViewUtils.setVisible(rl_risk_pic,mOrderDetail.isPaperOrder());

        // Risk section, traced: a paper order with a paper risk file shows the header and rv0 and
        // hides the missing label and tv_view_pdf; with a non-paper risk file tv_view_pdf shows
        // instead of rv0 and the header opens the file in onClick; with no risk file only
        // tv_att0_status is shown.
        TextViewUtils.setVisible(tv_att0_status, mOrderDetail.noRiskFile());
        TextViewUtils.setVisible(tv_view_pdf, !mOrderDetail.noRiskFile()&&!mOrderDetail.isPaperRisk());

        TextViewUtils.setVisible(rv0,mOrderDetail.isPaperOrder()&&!mOrderDetail.noRiskFile()&&mOrderDetail.isPaperRisk());
        // tv_risk_pdf gets the document icon exactly when the risk file is not paper. That is also
        // the case, when a risk file exists, in which tapping the section opens it as a web page.
        UserManager.getInstance().setCompoundDrawable(tv_risk_pdf, !mOrderDetail.isPaperRisk(), R.mipmap.icon_doc2, 1);
        // rv0 is filled whenever the risk file is paper and present, even for a non-paper order
        // whose rv0 the check above keeps hidden.
        if (mOrderDetail.isPaperRisk() && !mOrderDetail.noRiskFile()) {
            // The risk URL passes through joinOssLinks before conversion, as filesJsonData does
            // below; the other grids convert their fields directly.
            String url = UserManager.getInstance().joinOssLinks(mOrderDetail.riskFileUrl);
            ArrayList<LocalMedia> list = PosCommonHelper.getInstance().toLocalMediaList(url);
            rv0.setNestedScrollingEnabled(false);
            rv0.setLayoutManager(new GridLayoutManager(context, 4));
            // Same grid setup as bindAttachmentGrid: four columns, nested scrolling off, and a
            // listener tied to this adapter so a tap previews rv0's own items.
            final PhotoGridAdapter adapter = new PhotoGridAdapter(context,true,15);
            adapter.setOnItemClickListener((media, position) -> previewAttachment(adapter, media, position));
            adapter.replaceAll(list);
            rv0.setAdapter(adapter);
        }

        //合同协议
        TextViewUtils.setVisible(rl_contract_pic,mOrderDetail.isPaperOrder());

        //合同协议
        TextViewUtils.setVisible(rv1,mOrderDetail.isPaperOrder());

        //补充协议
        boolean showAdditionalImg=mOrderDetail.showAdditional() && mOrderDetail.isPaperOrder();
        // The supplementary header needs both showAdditional and a paper order; for example,
        // showAdditional on a non-paper order keeps it hidden and skips the icon step below.
        TextViewUtils.setVisible(rl_additional_img,showAdditionalImg);

        //补充协议-纸面
        if (showAdditionalImg && mOrderDetail.noAdditional()) {
            // Reached when the section is shown but has no supplementary images, the case in which
            // onClick opens additionalPdf; the icon and tv_additional_pdf then depend only on
            // whether that PDF exists.
            UserManager.getInstance().setCompoundDrawable(tv_additional_text, !mOrderDetail.noAdditionalPdf(), R.mipmap.icon_doc2, 1);

            TextViewUtils.setVisible(tv_additional_pdf,!mOrderDetail.noAdditionalPdf());

        }
        // Header, icon and link all follow noDelayPdfFiles, matching the onClick branch that opens
        // delayPdfFiles.
        TextViewUtils.setVisible(rl_delayPdfFiles_img,!mOrderDetail.noDelayPdfFiles());
        UserManager.getInstance().setCompoundDrawable(tv_delayPdfFiles_text, !mOrderDetail.noDelayPdfFiles(), R.mipmap.icon_doc2, 1);
        TextViewUtils.setVisible(tv_delayPdfFiles_pdf,!mOrderDetail.noDelayPdfFiles());

        //授权委托
        TextViewUtils.setVisible(rl_entrust_img,mOrderDetail.isTransOrder()&& mOrderDetail.isPaperOrder());

        // Each grid gets a new adapter from its own string field whether or not it is shown; rv4
        // to rv7 are made visible below only when their attachment exists.
        bindAttachmentGrid(rv1, mOrderDetail.orderVoucherImg);
        bindAttachmentGrid(rv2, mOrderDetail.idCardImg);
        bindAttachmentGrid(rv3, mOrderDetail.bankCardImg);
        bindAttachmentGrid(rv6, mOrderDetail.additionalImg);
        bindAttachmentGrid(rv7, mOrderDetail.entrustImg);
        String paySet=UserManager.getInstance().joinOssLinks(mOrderDetail.filesJsonData);
        bindAttachmentGrid(rv4, paySet);
        bindAttachmentGrid(rv5, mOrderDetail.otherFiles);
        // The section title is the order's card type name with a fixed suffix.
        TextViewUtils.setTextString(tv_id_card_name, safeText(mOrderDetail.cardTypeName) + "附件");
        TextViewUtils.setVisible(tv_contract_status, mOrderDetail.noVoucherFile());
        TextViewUtils.setVisible(tv_id_status, mOrderDetail.noIDFile());
        TextViewUtils.setVisible(tv_bankcard_status, mOrderDetail.noBankCardFile());
        TextViewUtils.setVisible(tv_pay_status, mOrderDetail.noPayFile());
        TextViewUtils.setVisible(tv_video_status, mOrderDetail.noVideo());
        TextViewUtils.setVisible(tv_other_status, mOrderDetail.noOther());
        // Needs both images and PDF absent; with a PDF but no images the label stays hidden and
        // the header opens the PDF instead.
        TextViewUtils.setVisible(tv_additional_status, mOrderDetail.noAdditional() && mOrderDetail.noAdditionalPdf());
        TextViewUtils.setVisible(tv_entrust_status, mOrderDetail.noEntrust());
        TextViewUtils.setVisible(rv4, !mOrderDetail.noPayFile());
        TextViewUtils.setVisible(rv5, !mOrderDetail.noOther());
        TextViewUtils.setVisible(rv6, !mOrderDetail.noAdditional());
        TextViewUtils.setVisible(rv7, !mOrderDetail.noEntrust());
        TextViewUtils.setVisible(rl_video, !mOrderDetail.noVideo());
        // Thumbnail and tap handler are set only when a video exists; Glide crops iv_video to fill
        // and shows the default background colour until the load completes.
        if (!mOrderDetail.noVideo()) {
            RequestOptions options = new RequestOptions()
                    .centerCrop().placeholder(R.color.default_bg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context)
                    .load(safeText(mOrderDetail.videoFiles))
                    .apply(options)
                    .into(iv_video);
            rl_video.setOnClickListener(v -> openVideoPicker(v));
        }
    }

    private void openVideoPicker(View v) {
        PictureSelector selector = PictureSelector.create(this);
        selector.themeStyle(R.style.picture_default_style);
        selector.externalPictureVideo(safeText(mOrderDetail.videoFiles));
    }

    /**
     * Turns an attachment string into a LocalMedia list through PosCommonHelper and installs a
     * fresh four-column PhotoGridAdapter, replacing any adapter the view had; nested scrolling is
     * turned off so the grid does not run its own nested scroll inside the page.
     */
    private void bindAttachmentGrid(RecyclerView recyclerView, String attachment) {
        ArrayList<LocalMedia> list = PosCommonHelper.getInstance().toLocalMediaList(attachment);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        final PhotoGridAdapter adapter = new PhotoGridAdapter(context,true,15);
        adapter.setOnItemClickListener((media, position) -> previewAttachment(adapter, media, position));
        adapter.replaceAll(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The receiving route reads the WebViewBean under the key "mData", so that key must match; the
     * page gets pull refresh off and setShowClosePage on.
     */
    private void openWebPage(String pdfUrl, String title) {
        WebViewBean webViewBean = new WebViewBean(title, pdfUrl)
                .setCanPullRefresh(false)
                .setShowClosePage(true);
        ARouter.getInstance()
                .build("/activity/WebViewNativeActivity2")
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    /**
     * Wired by the ViewBinding to these three headers only; each branch repeats the presence check
     * behind that header's icons, so tapping a section whose file is missing or shown as photos
     * does nothing.
     */
    @OnClick({R.id.rl_risk_pic, R.id.rl_additional_img, R.id.rl_delayPdfFiles_img})
    void onClick(View view) {
        if (null == mOrderDetail) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_risk_pic:
                if (!mOrderDetail.noRiskFile() && !mOrderDetail.isPaperRisk()) {
                    openWebPage(mOrderDetail.riskFileUrl, "风险测评附件");
                }
                break;
            case R.id.rl_delayPdfFiles_img:
                if (!mOrderDetail.noDelayPdfFiles()) {
                    openWebPage(mOrderDetail.delayPdfFiles, "延期协议附件");
                }
                break;
            case R.id.rl_additional_img:
                // Opens the PDF only when there are no supplementary images, the same case in
                // which refreshView shows the PDF icon and link.
                if (mOrderDetail.noAdditional() && !mOrderDetail.noAdditionalPdf()) {
                    openWebPage(mOrderDetail.additionalPdf, "补充协议附件");
                }
                break;
        }
    }

    /**
     * The preview gets the adapter's whole list and the tapped position, so the viewer can move
     * through every item of that grid.
     */
    private void previewAttachment(PhotoGridAdapter adapter, LocalMedia media, int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, adapter.getAll(), position);
    }
}
