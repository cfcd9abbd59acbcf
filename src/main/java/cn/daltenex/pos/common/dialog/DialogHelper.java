/*
 * Builds and shows modal dialogs over an activity: two-button confirm and cancel prompts,
 * single-button tips, a menu of options anchored to the bottom of the screen, a text-input prompt,
 * an image preview and a few fixed layouts. Each public builder checks that the activity is alive,
 * inflates a layout and fills its text views through bindHtmlText. It sets the dialog's width as a
 * fraction of the screen width and wires click listeners that dismiss the dialog and forward the
 * choice to a DialogCallback, InputCallback or LifecycleListener. Most of the convenience
 * overloads funnel into createCommonDialog or createTipDialog with fixed flags. The helper keeps
 * no fields of its own, so each call builds an independent dialog on the one instance that
 * getInstance returns.
 */
package cn.daltenex.pos.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.OptionAdapter;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.LifecycleListener;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

/**
 * 对话框辅助类
 *
 */
public class DialogHelper {

    /**
     * Returns the one shared helper. The holder class below is initialised the first time this is
     * called, and the JVM's class-initialisation rules make that creation happen once even if
     * several threads call it at the same time.
     */
    public static DialogHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which only happens
     * inside getInstance.
     */
    private static class SingletonHolder {
        private static final DialogHelper INSTANCE = new DialogHelper();
    }

    /**
     * The activity must be non-null here, because it is dereferenced for getString before
     * createCommonDialog's alive check can return null. The title is null, so bindHtmlText hides
     * the title view.
     */
    public Dialog showCommonDialogRes(Activity activity, @StringRes int resId, final DialogCallback dialogCallback) {
        return showCommonDialog(activity, null, activity.getString(resId), dialogCallback);
    }

    public Dialog showCommonDialogMessage(Activity activity, String content, final DialogCallback dialogCallback) {
        return showCommonDialog(activity, null, content, dialogCallback);
    }

    /**
     * Uses the standard cancel and confirm labels, lets both back and outside touch cancel, and
     * leaves the content at the layout's gravity. Only the two text sizes come from the caller,
     * and setTextSize reads them as scaled pixels.
     */
    public Dialog showCommonDialogWithSize(Activity activity, String title, String content, int titleSize, int contentSize, DialogCallback callback) {
        return createCommonDialog(activity, title, content,
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                true,
                true,
                callback,
                false,
                titleSize,
                contentSize
        );
    }

    /**
     * Plain two-button dialog with the default sizes that showCommonDialogFull applies (20 for the
     * title, 16 for the content).
     */
    public Dialog showCommonDialog(Activity activity, String title, String content, final DialogCallback dialogCallback) {

        return showCommonDialogFull(activity, title, content, activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                true, true, dialogCallback,
                false
        );
    }

    /**
     * Core two-button builder. It returns null without creating anything when the activity is null
     * or finishing; otherwise it returns a dialog that is already showing. Each of the four texts
     * is optional: a null or empty value hides its view.
     */
    public Dialog createCommonDialog(@NonNull final Activity activity, String title, String content, String cancel, String ok, boolean cancelOnTouchOutside, boolean cancelAble,
                                     @Nullable final DialogCallback dialogCallback, boolean showCenter, int titleSize, int contentSize) {
        if (!isActivityAlive(activity)) {
            return null;
        }
        // The layout is inflated with a null parent, so its root layout params are dropped. The
        // size then comes only from the params passed to setContentView below.
        View view = inflaterOf(activity).inflate(R.layout.layout_common_dialog, null);

        TextView tvTitle = ButterKnife.findById(view, R.id.tv_title);
        View vLine = ButterKnife.findById(view, R.id.v_line);
        TextView tvContent = ButterKnife.findById(view, R.id.tv_content);
        TextView tvCancel = ButterKnife.findById(view, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(view, R.id.tv_ok);

        // The flag can only switch centring on. When it is false, the content keeps whatever
        // gravity the layout declares.
        if (showCenter) {
            tvContent.setGravity(Gravity.CENTER);
        }

        tvTitle.setTextSize(titleSize);
        tvContent.setTextSize(contentSize);

        // Every string goes through Html.fromHtml, so callers may pass simple markup such as <br>
        // or <b>. A null title, for example, hides the title row entirely.
        bindHtmlText(title, tvTitle);
        bindHtmlText(content, tvContent);
        bindHtmlText(cancel, tvCancel);
        bindHtmlText(ok, tvOk);

        // The divider between the buttons only makes sense when both are visible. A missing cancel
        // label, as in showTipDialog, leaves only the confirm button and no line.
        if (TextUtils.isEmpty(cancel) || TextUtils.isEmpty(ok)) {
            vLine.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // The dialog width is 0.8 of DensityUtils.getScreenWidth(); for example, 1080 gives 864. The height wraps the
        // content.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Outside-touch cancelling and back-key cancelling are set separately. setCancelable runs
        // second, so a false cancelAble still blocks both routes: the platform Dialog turns
        // cancelable on when outside-touch cancelling is enabled, and this later call overrides
        // that.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        dialog.setCancelable(cancelAble);

        // The dialog is dismissed before the callback runs, so the callback may open another
        // dialog straight away. Closing by the back key or an outside touch never reaches
        // onCancel, because no cancel listener is registered; only this button calls it.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });

        // Same order as cancel: dismiss first, then onConfirm if a callback was given. A null
        // callback makes the button just close the dialog.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });

        // The dialog is shown before it is returned, so callers get a live dialog and only need
        // the reference to dismiss it themselves.
        dialog.show();

        return dialog;
    }

    /**
     * Same as showCommonDialog, except the caller chooses whether the content text is centred.
     */
    public Dialog showCommonDialogWithFlag(Activity activity, String title, String content, boolean showCenter, final DialogCallback dialogCallback) {

        return showCommonDialogFull(activity, title, content, activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                true, true, dialogCallback,
                showCenter
        );
    }

    //延用旧方法 后面用createCommonDialog 来，提供了titleSize contentSize
    public Dialog showCommonDialogFull(@NonNull final Activity activity, String title, String content, String cancel, String ok, boolean cancelOnTouchOutside, boolean cancelAble,
                                       @Nullable final DialogCallback dialogCallback, boolean showCenter) {
        // Fixed text sizes: 20 for the title and 16 for the content.
        return createCommonDialog(activity, title, content, cancel, ok, cancelOnTouchOutside, cancelAble, dialogCallback, showCenter, 20, 16);
    }

    /**
     * @param activity 容器
     * @param message  细节消息
     * @return 创建的对话框
     */
    public Dialog showTip(@NonNull final Activity activity, String message) {
        // Tip with no title and no callback. The null button text keeps the layout's own label,
        // and keepGravity false centres the message. Via showTipWithOptions, the close button is
        // shown, the back key cancels and an outside touch does not.
        return showTipWithOptions(activity, null, message, null, false, null);

    }


    /**
     * 醒目提示对话框
     *
     * @param activity 容器
     * @param title    标题
     * @param content  细节消息
     * @param callback 回调
     * @return 创建的对话框
     */
    public Dialog showTipDialog(@NonNull final Activity activity, String title, String content, DialogCallback callback) {

        // The null cancel label hides the cancel button and the divider. With both cancel flags
        // false, only the confirm button or the caller's own dismiss can close it.
        return showCommonDialogFull(activity, title, content, null,
                activity.getString(R.string.confirm),
                false, false, callback,
                false
        );
    }


    /**
     * 输入对话框（确定取消）
     *
     * @param activity    容器
     * @param title       标题
     * @param hint        输入框hint
     * @param inputBridge 输入框回调
     * @return 创建的对话框
     */
    public Dialog showInputDialog(Activity activity, String title, String hint, final InputCallback inputBridge) {
        // Delegates with no preset text and a max of 0, which leaves the input length unlimited.
        return showInputDialog(activity, title, null, hint, 0, inputBridge);
    }

    /**
     * Same single-button layout as showTipDialog, but the back key can close it; an outside touch
     * still cannot. A back-key close does not reach the callback.
     */
    public Dialog showTipDialogCancelable(Activity activity, String title, String content, final DialogCallback callback) {
        return showCommonDialogFull(activity, title, content, null,
                activity.getString(R.string.confirm),
                false, true, callback,
                false
        );
    }

    /**
     * Tip with no title and the layout's default button label. Unlike showTip, the message keeps
     * the layout's gravity.
     */
    public Dialog showTipWithCallback(@NonNull final Activity activity, String message, final DialogCallback callback) {
        return showTipWithButtons(activity, null, message, null, callback);
    }

    /**
     * The caller may set the title and button label; an empty label keeps the layout default. The
     * message keeps its layout gravity.
     */
    public Dialog showTipWithButtons(@NonNull final Activity activity, String title, String message, String confirmBtnText, final DialogCallback callback) {

        return showTipWithOptions(activity, title, message, confirmBtnText, true, callback);
    }

    public Dialog showTipWithOptions(Activity activity, String title, String message, String confirmBtnText, boolean keepGravity, final DialogCallback callback) {
        // Fixed flags for createTipDialog: the button is visible, it dismisses after the callback,
        // outside touch does not cancel and the back key does.
        return createTipDialog(activity, title, message, confirmBtnText, true, keepGravity, true, false, true, callback);
    }

    /**
     * 菜单选择对话框
     *
     * @param activity             容器
     * @param cancelOnTouchOutside 点击对话框外面是否可取消 true or false;
     * @param back                 返回键可否取消 true or false;
     * @param show                 是否立即显示 true or false;
     * @param listener             列表点击后的监听
     * @param comment              说明
     * @param starts               选项
     * @return 创建的对话框
     */
    public Dialog showMenuDialog(@NonNull Activity activity, boolean cancelOnTouchOutside, boolean back,boolean show,
                                 @Nullable final LifecycleListener<Option> listener, String comment, List<Option> starts) {

        // Menu builder. Like the others, it returns null when the activity is null or finishing,
        // but it only shows the dialog when show is true.
        if (!isActivityAlive(activity))
            return null;
        
        View view = inflaterOf(activity).inflate(R.layout.layout_menu_dialog, null);
        // No layout params are passed to setContentView here. The width is set on the window
        // attributes below instead.
        final Dialog dialog = new Dialog(activity, R.style.MenuDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(back);
        Window window = dialog.getWindow();
        // If there is no window, the dialog keeps its style's default position, animation and
        // width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The entry and exit animation comes from this style, applied to the window rather
            // than the view.
            lp.windowAnimations = R.style.dialogAnim;
            // The menu window width is DensityUtils.getScreenWidth(), while the centred dialogs use 0.8 of it.
            lp.width = DensityUtils.getScreenWidth();
        }
        TextView tvClose = ButterKnife.findById(view, R.id.tv_bottom);
        RecyclerView recyclerView = ButterKnife.findById(view, R.id.recyclerView);
        // The comment string is the label of the bottom close view. An empty comment hides that
        // view, so the dialog can then only be closed by picking an option, by the back key or
        // outside touch when allowed, or by the caller.
        bindHtmlText(comment, tvClose);
        //构造 LinearLayoutManager,并指定RecyclerView 添加方向 默认是VERTICAL
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getBaseContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //构造 RecyclerAdapter
        BaseRecyclerAdapter<Option> recyclerAdapter = new OptionAdapter(activity.getBaseContext(), R.layout.item_menu_dialog, starts);
        recyclerView.setAdapter(recyclerAdapter);
        // A tap dismisses first, then writes the tapped position into the option as a string
        // before notifying the listener. Tapping the third row, for example, stores "2". The
        // position is only written when a listener exists.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener<Option>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Option option, int position) {
                dialog.dismiss();
                if (listener != null) {
                    option.setTemp("" + position);
                    listener.onStart(option);
                }
            }
        });
        // The close row reports null to the listener, which is how a listener tells dismissal
        // apart from a choice.
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onStart(null);
            }
        });
        // With show false, the caller gets an unshown dialog and must call show() on it.
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Variant of showMenuDialog. It also highlights the entry given by mReadSelect through the
     * adapter's setTextColor. It calls the listener before dismissing and does not write the
     * position into the option.
     */
    public Dialog showMenuDialogAt(@NonNull Activity activity, boolean cancelOnTouchOutside, boolean back,boolean show,
                                   @Nullable final LifecycleListener<Option> listener, String comment,
                                   List<Option> starts,
                                   int mReadSelect) {

        if (!isActivityAlive(activity))
            return null;

        View view = inflaterOf(activity).inflate(R.layout.layout_menu_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.MenuDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(back);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.dialogAnim;
            lp.width = DensityUtils.getScreenWidth();
        }
        TextView tvClose = ButterKnife.findById(view, R.id.tv_bottom);
        RecyclerView recyclerView = ButterKnife.findById(view, R.id.recyclerView);
        bindHtmlText(comment, tvClose);

        //构造 LinearLayoutManager,并指定RecyclerView 添加方向 默认是VERTICAL
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getBaseContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //构造 RecyclerAdapter
        OptionAdapter recyclerAdapter = new OptionAdapter(activity.getBaseContext(), R.layout.item_menu_dialog, starts);
        recyclerView.setAdapter(recyclerAdapter);

        // The listener runs while the dialog is still showing; the dialog is dismissed only after
        // the listener returns.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener<Option>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Option option, int position) {
                if (listener != null) {
                    listener.onStart(option);
                }
                dialog.dismiss();
            }
        });
        //默认选项
        recyclerAdapter.setTextColor(mReadSelect);

        // Reports null for the close row, as in showMenuDialog, but before dismissing instead of
        // after.
        tvClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStart(null);
            }
            dialog.dismiss();
        });

        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 保存订单提示框.
     *
     * @param activity             的对话框的上下文活动
     * @param message              提示消息的消息文本
     * @param button1Text          text of button 1
     * @param button2Text          text of button 2
     * @param cancelOnTouchOutside true or false;
     * @param back                 true or false;
     * @param dialogCallback       button 1 invokes onConfirm, button 2 invokes onCancel
     * @return 新创建的对话框比，否则NULL
     */
    public Dialog showSaveOrderDialog(final Activity activity,
                                      final String message, final String button1Text,
                                      final String button2Text, boolean cancelOnTouchOutside, boolean back,
                                      final DialogCallback dialogCallback) {

        // Returns null for a null or finishing activity; otherwise it shows the dialog and returns
        // it.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_save_order_dialog, null);
        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_msg);
        TextView tv1 = ButterKnife.findById(dialogView, R.id.tv_btn1);
        TextView tv2 = ButterKnife.findById(dialogView, R.id.tv_btn2);

        bindHtmlText(message, tvMsg);
        bindHtmlText(button1Text, tv1);
        bindHtmlText(button2Text, tv2);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // Width is 0.8 of the screen, the same as the common dialog.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(back);

        // Button 1 maps to onConfirm and button 2 to onCancel. Here the callback runs before
        // dismiss, the reverse of the scan-result dialog.
        tv1.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
            dialog.dismiss();
        });

        tv2.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * 扫描结果提示
     *
     * @param activity             的对话框的上下文活动
     * @param message              提示消息的消息文本
     * @param button1Text          text of button 1
     * @param button2Text          text of button 2
     * @param cancelOnTouchOutside true or false;
     * @param back                 true or false;
     * @param dialogCallback       button 1 invokes onConfirm, button 2 invokes onCancel
     * @return 新创建的对话框比，否则NULL
     */
    public Dialog showScanResultDialog(final Activity activity,
                                       final String message, final String button1Text,
                                       final String button2Text, boolean cancelOnTouchOutside, boolean back,
                                       final DialogCallback dialogCallback) {

        // Same shape as showSaveOrderDialog, with its own layout, a narrower width and the dialog
        // dismissed before the callback.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_scan_result_dialog, null);
        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_msg);
        TextView tv1 = ButterKnife.findById(dialogView, R.id.tv_btn1);
        TextView tv2 = ButterKnife.findById(dialogView, R.id.tv_btn2);

        bindHtmlText(message, tvMsg);
        bindHtmlText(button1Text, tv1);
        bindHtmlText(button2Text, tv2);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // This dialog uses 0.75 of DensityUtils.getScreenWidth() instead of 0.8; for example, 1080 gives 810.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(back);

        // Button 1 dismisses, then calls onConfirm; button 2 does the same with onCancel.
        tv1.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });

        tv2.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 创建基本的消息提示对话框
     *
     * @param activity             关联的活动
     * @param title                对话框标题
     * @param message              确认提示消息
     * @param confirmBtnText       确认按钮文字
     * @param containsCloseButton  是否显示确认按钮
     * @param keepGravity          为 false 时消息居中显示
     * @param dismissAfterAction   点击确认后是否关闭对话框
     * @param cancelOnTouchOutside 点击对话框外面是否可取消 true or false
     * @param back                 返回键可否取消 true or false
     * @param dialogCallback       确认回调
     * @return 新创建的对话框
     */
    public Dialog createTipDialog(@NonNull Activity activity, String title, String message, String confirmBtnText,
                                  boolean containsCloseButton, boolean keepGravity,
                                  boolean dismissAfterAction, boolean cancelOnTouchOutside,
                                  boolean back, @Nullable final DialogCallback dialogCallback) {

        // Single-button tip builder behind showTip and its variants. It returns null when the
        // activity is null or finishing.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_common_tip_dialog, null);

        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_content);
        TextView tvTitle = ButterKnife.findById(dialogView, R.id.tv_title);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        bindHtmlText(message, tvMsg);
        // keepGravity true leaves the message at the layout's gravity; false centres it.
        if (!keepGravity) {
            tvMsg.setGravity(Gravity.CENTER);
        }

        // Unlike bindHtmlText, which only ever hides a view, the title's visibility is set
        // explicitly in both cases.
        if (!TextUtils.isEmpty(title)) {
            TextViewUtils.setVisible(tvTitle, true);
            TextViewUtils.setTextString(tvTitle, title);
        } else {
            TextViewUtils.setVisible(tvTitle, false);
        }

        // The button's visibility follows containsCloseButton. Its text is replaced only when a
        // non-empty label is given; otherwise the layout's label stays.
        TextViewUtils.setVisible(tvOk, containsCloseButton);
        if (!TextUtils.isEmpty(confirmBtnText)) {
            TextViewUtils.setTextString(tvOk, confirmBtnText);
        }

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(back);


        // The callback runs first. The dialog closes only when dismissAfterAction is true; with
        // false it stays open and the caller must dismiss the returned dialog. If the button is
        // hidden and both cancel flags are false, only the caller can close it.
        tvOk.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
            if (dismissAfterAction) {
                dialog.dismiss();
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * 禁用提示框
     *
     * @param activity       的上下文
     * @param message        提示消息的消息文本
     * @return 新创建的对话框比，否则NULL
     */
    public Dialog showDisableDialog(final Activity activity, final String message) {

        // Blocking notice: no title, no button, and neither the back key nor an outside touch can
        // cancel it. Only a dismiss call on the returned dialog removes it.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_disable_dialog, null);

        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_content);
        TextView tvTitle = ButterKnife.findById(dialogView, R.id.tv_title);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        bindHtmlText(message, tvMsg);

        tvMsg.setGravity(Gravity.CENTER);

        TextViewUtils.setVisible(tvTitle, false);
        TextViewUtils.setVisible(tvOk, false);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        return dialog;
    }

    /**
     * 确认对话框
     *
     * @param activity       的上下文
     * @param title          标题
     * @param message        提示消息的消息文本
     * @param cancelText     取消按钮文字
     * @param okText         确定按钮文字
     * @param dialogCallback 回调 when one button has been clicked
     * @return 新创建的对话框比，否则NULL
     */
    public Dialog showConfirmDialog(final Activity activity,
                                    final String title,
                                    final String message,
                                    String cancelText,
                                    String okText, final DialogCallback dialogCallback) {

        // Two-button confirmation. The back key can close it without a callback, but an outside
        // touch cannot.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_confirm_dialog, null);

        TextView tvTitle = ButterKnife.findById(dialogView, R.id.tv_title);
        View vLine = ButterKnife.findById(dialogView, R.id.v_line);
        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_content);
        TextView tvCancel = ButterKnife.findById(dialogView, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        // UserManager styles the OK button's text colour before its label is bound.
        UserManager.getInstance().setTextColors(tvOk);

        bindHtmlText(title, tvTitle);
        bindHtmlText(message, tvMsg);
        bindHtmlText(cancelText, tvCancel);
        bindHtmlText(okText, tvOk);

        // As in createCommonDialog, the divider is hidden when either button label is empty.
        if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(okText)) {
            vLine.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Dismiss happens first, then the callback. Cancel maps to onCancel and OK maps to
        // onConfirm.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });

        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * 转发提示拦截
     *
     * @param activity       的上下文
     * @param message        提示消息的消息文本
     * @param dialogCallback 回调 when one button has been clicked
     * @return 新创建的对话框比，否则NULL
     */
    public Dialog showForwardTipDialog(final Activity activity, final String message, final DialogCallback dialogCallback) {

        // Single-button notice that the back key or an outside touch can close. Only the OK button
        // reaches onConfirm, and there is no cancel path to the callback.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_forward_tip_dialog, null);

        TextView tvMsg = ButterKnife.findById(dialogView, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        UserManager.getInstance().clearViews(tvOk);

        bindHtmlText(message, tvMsg);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Dismisses, then reports onConfirm if a callback was given.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });
        dialog.show();

        return dialog;
    }


    /**
     * 展示图形对话框
     *
     * @param activity       的上下文
     * @param imgUri         图片路径
     * @param dialogCallback 确定或取消回调
     * @return 新创建的对话框 否则NULL
     */
    public Dialog showImageDialog(@NonNull final Activity activity, String imgUri, final DialogCallback dialogCallback) {
        // Image preview with cancel and OK buttons. The image is loaded by ImageLoader.display
        // from imgUri; there is no text content.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_image_dialog, null);
        ImageView imageView = ButterKnife.findById(dialogView, R.id.iv_image);
        TextView tvCancel = ButterKnife.findById(dialogView, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        // UserManager styles both button colours before the listeners are wired.
        UserManager.getInstance().setTextColors(tvCancel, tvOk);

        ImageLoader.display(activity, imageView, imgUri);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // As in the other two-button dialogs, the dialog is dismissed before onCancel or onConfirm
        // is called.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });

        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * Shared text binder. A null or empty string hides the view; anything else is parsed as HTML
     * and set as styled text. It never sets a view to visible, so a view keeps its layout
     * visibility unless it is hidden here. Each dialog inflates a fresh layout, so hidden views do
     * not carry over between calls.
     */
    private void bindHtmlText(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);

        } else {
            Spanned spText = Html.fromHtml(text);
            textView.setText(spText);
        }
    }

    /**
     * 输入对话框（确定取消）
     *
     * @param activity       容器
     * @param title          标题
     * @param text           默认文本
     * @param hint           输入框hint
     * @param max            最大输入长度，0 表示不限制
     * @param inputCallback  输入框回调
     * @return 创建的对话框
     */
    public Dialog showInputDialog(@NonNull Activity activity, String title, String text, String hint, int max, final InputCallback inputCallback) {
        // Input prompt builder. It returns null when the activity is null or finishing.
        if (!isActivityAlive(activity))
            return null;

        View dialogView = inflaterOf(activity).inflate(R.layout.layout_input_dialog, null);
        TextView tvTitle = ButterKnife.findById(dialogView, R.id.tv_title);
        DeleteEditText et = ButterKnife.findById(dialogView, R.id.et_value);
        TextViewUtils.setHintText(et, hint);
        // The hint is always applied, while preset text is written only when it is non-null.
        if (text != null) {
            TextViewUtils.setTextString(et, text);
        }
        TextView tvCancel = ButterKnife.findById(dialogView, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(dialogView, R.id.tv_ok);

        UserManager.getInstance().setTextColors(tvCancel, tvOk);

        bindHtmlText(title, tvTitle);

        // A max of 0 adds no filter. Otherwise setFilters replaces any filters declared in the
        // layout with a single length limit. With max 6, for example, a seventh character cannot
        // be typed and longer pasted text is cut to six.
        if (max != 0) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            }});
        }

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The back key closes the dialog without calling onCancel, and an outside touch is
        // ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (inputCallback != null) {
                inputCallback.onCancel();
            }
        });

        // onConfirm always receives the value from TextViewUtils.getTrimmedText, even when it is
        // empty, but the dialog closes only for a non-empty value. Confirming an empty field
        // therefore leaves the dialog open and delivers an empty string, so the caller can show an
        // error and let the user retry.
        tvOk.setOnClickListener(v -> {
            String value = TextViewUtils.getTrimmedText(et);
            if (!TextUtils.isEmpty(value)) {
                dialog.dismiss();
            }
            if (inputCallback != null) {
                inputCallback.onConfirm(value);
            }
        });

        dialog.show();

        return dialog;
    }


    /**
     * 文字提示
     *
     * @param activity       容器
     * @param message        提示内容
     * @param dialogCallback 确定或取消回调
     * @return 创建的对话框
     */
    public Dialog showContentDialog(@NonNull final Activity activity, String message, @Nullable final DialogCallback dialogCallback) {

        // Two-button message without a title. An outside touch or the back key closes it without a
        // callback.
        if (!isActivityAlive(activity))
            return null;

        View view = inflaterOf(activity).inflate(R.layout.layout_content_dialog, null);

        TextView tvContent = ButterKnife.findById(view, R.id.tv_content);
        TextView tvCancel = ButterKnife.findById(view, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(view, R.id.tv_ok);

        // Only the OK button gets UserManager's text colours; the cancel button keeps its layout
        // style.
        UserManager.getInstance().setTextColors(tvOk);

        bindHtmlText(message, tvContent);

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);

        // Cancel dismisses, then calls onCancel; OK below does the same with onConfirm.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });

        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Guard used by every builder: a null activity or one that is finishing yields false, and the
     * caller then returns null instead of creating a dialog.
     */
    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * LayoutInflater tied to the given context, so inflated views pick up that context's theme.
     */
    private LayoutInflater inflaterOf(Context context) {
        return LayoutInflater.from(context);
    }


}
