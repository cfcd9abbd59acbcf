/*
 * Shows one bank account change request, lets the user edit or cancel it, and previews its images.
 * initView hides the audit blocks and the buttons, starts the detail request and subscribes to a
 * success event. When the request returns, showDetail fills the old and new account rows, the
 * paper application images and up to two audit results, and stores the detail in changeCardDetail
 * for the click handlers to use. Cancelling asks for confirmation, calls the cancel API, posts a
 * cancel event and closes the screen. A "change_bank_card_success" event with non-empty text also
 * closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankCardReview;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行账户信息变更-》显示详情
 */
@Route(path = "/activity2/BankCardChangeDetailActivity")
public class BankCardChangeDetailActivity extends BaseActivity {
    /**
     * Filled from the "id" extra by the ARouter injector. The same value is sent by loadDetail and
     * by the cancel request.
     */
    @Autowired(name = "id")
    String changeCardId;
    /**
     * Filled from the "showRedo" extra and stays false when that extra is missing. showDetail
     * shows rl_buttons only when this is true and the change has not succeeded.
     */
    @Autowired
    boolean showRedo;//是否需要显示修改和重新提交的按钮

    @BindView(R.id.rl_old_bank_line_no)
    RelativeLayout rl_old_bank_line_no;
    /**
     * The field is named rl_old_bank_area_no but binds R.id.rl_old_bank_area. showDetail toggles
     * it together with the other old-bank rows.
     */
    @BindView(R.id.rl_old_bank_area)
    RelativeLayout rl_old_bank_area_no;
    @BindView(R.id.rl_old_bank_branch)
    RelativeLayout rl_old_bank_branch;//原支行
    @BindView(R.id.rl_bank_line_no)
    RelativeLayout rl_bank_line_no;
    @BindView(R.id.rl_bank_area)
    RelativeLayout rl_bank_area;
    @BindView(R.id.rl_branch_name)
    RelativeLayout rl_branch_name;//支行
    @BindView(R.id.rl_bank_card_image)
    RelativeLayout rl_bank_card_image;
    @BindView(R.id.rl_bank_card_file)
    RelativeLayout rl_bank_card_file;
    @BindView(R.id.rl_apply_image)
    RelativeLayout rl_apply_image;
    @BindView(R.id.ll_new_card)
    LinearLayout ll_new_card;
    @BindView(R.id.rl_buttons)
    RelativeLayout rl_buttons;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ll_audit1)
    LinearLayout ll_audit1;//一审
    @BindView(R.id.ll_audit2)
    LinearLayout ll_audit2;//二审
    @BindView(R.id.iv_audit_status1)
    ImageView iv_audit_status1;
    @BindView(R.id.iv_audit_status2)
    ImageView iv_audit_status2;
    @BindView(R.id.tv_audit_result1)
    TextView tv_audit_result1;
    @BindView(R.id.tv_audit_result2)
    TextView tv_audit_result2;
    @BindView(R.id.tv_audit_remark1)
    TextView tv_audit_remark1;
    @BindView(R.id.tv_audit_remark2)
    TextView tv_audit_remark2;
    @BindView(R.id.tv_audit_time1)
    TextView tv_audit_time1;
    @BindView(R.id.tv_audit_time2)
    TextView tv_audit_time2;
    @BindView(R.id.tv_old_bank_card_no)
    TextView tv_old_bank_card_no;
    @BindView(R.id.tv_old_bank_name)
    TextView tv_old_bank_name;
    @BindView(R.id.tv_old_bank_line_no)
    TextView tv_old_bank_line_no;
    @BindView(R.id.tv_old_bank_area)
    TextView tv_old_bank_area;
    @BindView(R.id.tv_old_bank_branch)
    TextView tv_old_bank_branch;
    @BindView(R.id.tv_old_receive_type)
    TextView tv_old_receive_type;//原打款方式
    @BindView(R.id.tv_name)
    TextView tv_name;//投资人姓名
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_line_no)
    TextView tv_bank_line_no;
    @BindView(R.id.tv_bank_area)
    TextView tv_bank_area;
    @BindView(R.id.tv_bank_branch)
    TextView tv_bank_branch;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;
    @BindView(R.id.tv_change_type)
    TextView tv_change_type;//变更方式
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Null until the detail request succeeds with data. The edit click forwards it as it is, and
     * the image click checks it for null first.
     */
    private ChangeCardDetail changeCardDetail;

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().setBackgroundDrawable(iv_top,R.mipmap.icon_bank_card_change_bg_zx365,R.mipmap.icon_bank_card_change_bg);
        UserManager.getInstance().clearViews(tv_edit);
    }

    @Override
    public String getTitleText() {
        return "\u56de\u6b3e\u8d26\u6237\u4fe1\u606f\u53d8\u66f4";
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_bank_card_chage_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The audit blocks and buttons start hidden so none of them show before the detail
        // arrives. showDetail turns them on only when the data calls for it.
        TextViewUtils.setVisible(ll_audit1,false);
        TextViewUtils.setVisible(ll_audit2,false);
        TextViewUtils.setVisible(rl_buttons,false);
        loadDetail();
        subscribeSuccessEvent();
    }

    /**
     * 加载变更详情数据
     */
    private void loadDetail() {
        rxManager.add(ApiClient.getApiService().getChangeCardDetail(changeCardId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ChangeCardDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<ChangeCardDetail> result) {
                        // A result with null data leaves the screen as initView set it: no rows
                        // filled, audit blocks and buttons hidden.
                        if(result.data!=null){
                            showDetail(result.data);
                        }
                    }
                }));
    }


    private void subscribeSuccessEvent(){
        // Every post on "change_bank_card_success" reaches finishOnSuccess with its payload as the
        // event string.
        rxManager.on("change_bank_card_success",this::finishOnSuccess);
    }
    private void finishOnSuccess(String event) {
        // A post of "success" finishes this screen, while an empty or null payload leaves it open.
        if(!TextUtils.isEmpty(event)){
            finish();
        }
    }

    /**
     * 数据显示
     * @param changeCardDetail
     */
    private void showDetail(ChangeCardDetail changeCardDetail) {
        // Stored for onClick: the edit route sends it as mChangeCardDetail, and the image click
        // previews its bankImage.
        this.changeCardDetail=changeCardDetail;
        boolean bankCardReceiveOld = changeCardDetail.isBankCardReceiveOld();
        // The old line number, area and branch rows follow isBankCardReceiveOld. The line number
        // row is set again further down with a stricter rule.
        TextViewUtils.setVisible(rl_old_bank_line_no,bankCardReceiveOld);
        TextViewUtils.setVisible(rl_old_bank_area_no,bankCardReceiveOld);
        TextViewUtils.setVisible(rl_old_bank_branch,bankCardReceiveOld);

        // Five new-side rows, including the card image and file rows, show only when
        // isBankCardReceiveNew is true.
        boolean bankCardReceiveNew = changeCardDetail.isBankCardReceiveNew();
        TextViewUtils.setVisible(rl_bank_line_no,bankCardReceiveNew);
        TextViewUtils.setVisible(rl_bank_area,bankCardReceiveNew);
        TextViewUtils.setVisible(rl_branch_name,bankCardReceiveNew);
        TextViewUtils.setVisible(rl_bank_card_image,bankCardReceiveNew);
        TextViewUtils.setVisible(rl_bank_card_file,bankCardReceiveNew);
        //纸质显示
        TextViewUtils.setVisible(rl_apply_image,changeCardDetail.isPaper());
        TextViewUtils.setVisible(rv1,changeCardDetail.isPaper());

        iv_status.setImageResource(changeCardDetail.getAuditStatusIcon());
        //原信息
        TextViewUtils.setTextString(tv_old_receive_type,safeText(changeCardDetail.orgReceiveTypeName));//原打款方式
        TextViewUtils.setTextString(tv_old_bank_card_no,safeText(changeCardDetail.orgBankNo));
        TextViewUtils.setTextString(tv_old_bank_name,safeText(changeCardDetail.oldOpenBankName));
        // Overrides the earlier visibility of this row: it now needs both the old receive flag and
        // a non-empty orgBankLineNo. With the flag true and an empty line number, the row ends up
        // hidden.
        TextViewUtils.setVisible(rl_old_bank_line_no,bankCardReceiveOld&&!TextUtils.isEmpty(changeCardDetail.orgBankLineNo));
        TextViewUtils.setTextString(tv_old_bank_line_no,safeText(changeCardDetail.orgBankLineNo));
        TextViewUtils.setTextString(tv_old_bank_area,safeText(changeCardDetail.orgLocation));
        TextViewUtils.setTextString(tv_old_bank_branch,safeText(changeCardDetail.orgSubbranch));
        //更新后信息
        TextViewUtils.setTextString(tv_name,safeText(changeCardDetail.investor));
        TextViewUtils.setTextString(tv_receive_type,safeText(changeCardDetail.receiveTypeName));
        TextViewUtils.setTextString(tv_bank_no,safeText(changeCardDetail.bankNo));
        TextViewUtils.setTextString(tv_bank_name,safeText(changeCardDetail.openBankName));
        TextViewUtils.setTextString(tv_bank_line_no,safeText(changeCardDetail.newBankLineNo));
        TextViewUtils.setTextString(tv_bank_area,safeText(changeCardDetail.location));
        TextViewUtils.setTextString(tv_bank_branch,safeText(changeCardDetail.subbranch));
        // The card image is loaded even when isBankCardReceiveNew has hidden its row.
        ImageLoader.display(context,iv_img1,safeText(changeCardDetail.bankImage));

        TextViewUtils.setTextString(tv_change_type, safeText(changeCardDetail.isPaperName));
        //申请资料
        if(changeCardDetail.isPaper()){
            // Only paper requests convert applyImage through UserManager.ossToLocalMedia. For
            // other requests the grid gets no adapter and stays hidden.
            ArrayList<LocalMedia> mediaList = UserManager.getInstance().ossToLocalMedia(changeCardDetail.applyImage);
            showApplyImages(rv1,mediaList);
        }
        //申请原因
        TextViewUtils.setTextString(tv_apply_reason,safeText(changeCardDetail.reasonName));
        // The extra content row shows only when reason equals "4". The remark text on the next
        // line is still set into tv_content in every case.
        TextViewUtils.setVisible(rl_content, TextUtils.equals(changeCardDetail.reason,"4"));
        TextViewUtils.setTextString(tv_content,safeText(changeCardDetail.remark));
        TextViewUtils.setTextString(tv_submit_time,safeText(changeCardDetail.createTime));//提交时间
        // With no review JSON, both audit blocks stay hidden, the same as initView left them.
        if(TextUtils.isEmpty(changeCardDetail.reviewJsonData)){
            TextViewUtils.setVisible(ll_audit1,false);
            TextViewUtils.setVisible(ll_audit2,false);
        }else{
            // Stays null when parsing throws, because the exception is only printed.
            // CollectionUtils.isEmpty then skips the loop, so bad JSON shows no audit blocks.
            List<BankCardReview> bankCardReviews=null;
            try {
                // The anonymous TypeToken keeps the element type BankCardReview, which Gson needs
                // to build list items of that class.
                Type type = new TypeToken<List<BankCardReview>>(){}.getType();
                bankCardReviews = AppConstants.GSON.fromJson(changeCardDetail.reviewJsonData, type);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!CollectionUtils.isEmpty(bankCardReviews)){
                // Each review can fill the first block, the final block or both, depending on
                // showFirstAudit and showFinalAudit. When several reviews match the same block,
                // the later one in the list overwrites the earlier one's icon and texts.
                for (BankCardReview bankCardReview : bankCardReviews) {
                    if(bankCardReview.showFirstAudit()){
                        TextViewUtils.setVisible(ll_audit1,true);
                        iv_audit_status1.setImageResource(bankCardReview.getAuditStatusIcon());
                        TextViewUtils.setTextString(tv_audit_result1,safeText(bankCardReview.auditStatusName));
                        TextViewUtils.setTextString(tv_audit_remark1,safeText(bankCardReview.remarks));
                        TextViewUtils.setTextString(tv_audit_time1,safeText(bankCardReview.auditTime));
                    }
                    if(bankCardReview.showFinalAudit()){
                        TextViewUtils.setVisible(ll_audit2,true);
                        iv_audit_status2.setImageResource(bankCardReview.getAuditStatusIcon());
                        TextViewUtils.setTextString(tv_audit_result2,safeText(bankCardReview.auditStatusName));
                        TextViewUtils.setTextString(tv_audit_remark2,safeText(bankCardReview.remarks));
                        TextViewUtils.setTextString(tv_audit_time2,safeText(bankCardReview.auditTime));
                    }
                }
            }

        }

        //变更未成功且允许重新提交时显示按钮
        TextViewUtils.setVisible(rl_buttons,!changeCardDetail.changeSuccess()&&showRedo);
    }

    //显示申请证明的图片列表
    private void showApplyImages(RecyclerView recyclerView, List<LocalMedia> mediaList) {
        // With nested scrolling off, the grid does not handle scrolling as a nested child of the
        // enclosing page.
        recyclerView.setNestedScrollingEnabled(false);
        // 设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // 设置适配器
        PhotoGridAdapter photoAdapter = new PhotoGridAdapter(context,true,15);
        // Tapping a photo opens a preview of the adapter's whole list, starting at the tapped
        // position.
        photoAdapter.setOnItemClickListener((media,position)->{
            previewImage(photoAdapter,media,position);
        });
        // The adapter gets its items before it is attached to the RecyclerView.
        photoAdapter.replaceAll(mediaList);
        recyclerView.setAdapter(photoAdapter);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_edit,R.id.iv_img1})
    void  onClick(View view){
        // The soft keyboard is hidden for every handled click before the id is checked.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()){
            case R.id.tv_edit://修改申请
                // Opens the apply screen by route path with the stored detail under the key
                // mChangeCardDetail.
                ARouter.getInstance()
                        .build("/activity2/BankCardChangeApplyActivity")
                        .withObject("mChangeCardDetail",changeCardDetail)
                        .navigation();
                break;
            case R.id.tv_cancel://取消申请
                confirmCancel();
                break;
            case R.id.iv_img1:
                // This check covers a tap on the image before the detail request has succeeded. In
                // that case the tap does nothing.
                if(changeCardDetail!=null){
                    PosCommonHelper.getInstance().previewSingleImage(this,changeCardDetail.bankImage);
                }

                break;
        }



    }

    /**
     * 二次确认
     */
    private void confirmCancel() {
        // Nothing is sent until the user confirms in the dialog. The cancel request then uses the
        // same changeCardId that loaded the detail.
        DialogHelper.getInstance().showCommonDialogMessage(context, "\u786e\u8ba4\u53d6\u6d88\u94f6\u884c\u8d26\u6237\u4fe1\u606f\u53d8\u66f4\uff1f", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                rxManager.add(ApiClient.getApiService().cancelChangeCard(changeCardId)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode baseCode) {
                                // The cancel event is posted before finish so that subscribers to
                                // "cancel_bank_number_success" hear of the cancel. The toast shows
                                // the message from the response.
                                rxManager.post("cancel_bank_number_success","success");
                                showToast(baseCode.getMsg());
                                finish();
                            }
                        }));

            }
        });
    }
    /**
     * Opens the adapter's full list at the given position. For example, position 2 starts the
     * preview on the third image.
     */
    private void previewImage(PhotoGridAdapter photoAdapter, LocalMedia localMedia, int position) {
        //预览多张
        PosCommonHelper.getInstance().previewLocalMedia(this,photoAdapter.getAll(),position);
    }
}
