/*
 * Binds one product file row: its name, a preview icon and, only when mode is 0, a share button
 * that opens the customer picker for that file. Icons come from two sets, chosen on each bind by
 * UserManager's isZxMode(). lockPreview is read only while binding, and setLockPreview() does not
 * redraw, so a change shows only on rows bound afterwards.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 产品文件列表适配器
 */
public class ProductFileAdapter2 extends BaseRecyclerAdapter<ProductList.FileBean> {

    /**
     * Fixed at construction. Mode 0 enables sharing and always shows the normal preview icon,
     * whatever lockPreview says.
     */
    private final int mode;
    private boolean lockPreview;

    /**
     * 构造函数
     * @param context 上下文
     * @param layoutId 布局ID
     * @param mode 模式 (0 时可分享)
     */
    public ProductFileAdapter2(Context context, int layoutId, int mode) {
        super(context, layoutId);
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolder holder, ProductList.FileBean file) {
        holder.setText(R.id.tv_name, nonNullText(file.fileName));

        ImageView ivView = (ImageView) holder.getView(R.id.iv_view);
        boolean isZx = UserManager.getInstance().isZxMode();
        // 选择合适的图标
        int resLock = isZx ? R.mipmap.icon_preview_lock_zx365 : R.mipmap.icon_preview_lock;
        int resNormal = isZx ? R.mipmap.icon_preview_zx365 : R.mipmap.icon_preview;

        // 模式不为0且处于锁定状态时显示锁图标，否则显示普通图标
        ivView.setImageResource((mode == 0 || !lockPreview) ? resNormal : resLock);
        // Hidden first on every bind and shown again below only in mode 0.
        holder.setVisible(R.id.tv_share, false);
        ImageView tvShare = (ImageView) holder.getView(R.id.tv_share);

        // 设置分享图标
        int resShare = isZx ? R.mipmap.icon_share_file_zx365 : R.mipmap.icon_share_file;
        tvShare.setImageResource(resShare);

        // 模式为0时显示分享入口
        if (mode == 0) {
            holder.setVisible(R.id.tv_share, true);
            holder.setOnClickListener(R.id.tv_share, v -> openShareFileCustomer(file, v));
        }
    }

    /**
     * 打开选择客户界面进行分享
     */
    private static void openShareFileCustomer(ProductList.FileBean file, View view) {
        // Navigates by route path and passes the file's id under "productFileId"; ARouter resolves
        // the target screen at runtime.
        ARouter.getInstance()
                .build("/activity2/SelectShareFileCustomerActivity")
                .withString("productFileId", file.id)
                .navigation();
    }

    /**
     * 设置是否锁定预览
     * @param lockPreview 是否锁定
     */
    public void setLockPreview(boolean lockPreview) {
        this.lockPreview = lockPreview;
    }
}
