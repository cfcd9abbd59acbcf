/*
 * Lets the user gather up to a set number of images in a grid and hands the list back to the
 * caller as the activity result. initView sets the title and labels from the attach name, builds
 * the grid adapter from the routed count and column settings, then preloads any media passed in;
 * from then on the adapter holds the chosen list. Tapping the add cell opens the picker for the
 * remaining slots, tapping an image previews the whole list, and picker results arrive through
 * onActivityResult. The OK button returns the adapter's items under "extra" with RESULT_OK.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择多张图片
 */
@Route(path = "/activity/PickerMultiImageActivity")
public class PickerMultiImageActivity extends BaseActivity {
    /**
     * Defaults of 9 items and 3 columns apply when the launch intent lacks these extras; both go
     * to the adapter, and the column count also sets the grid span.
     */
    @Autowired(name = "MAX_ITEM")
    int maxItemCount = 9;
    @Autowired(name = "COLUMN")
    int columnCount = 3;
    @Autowired(name = "mData")
    ArrayList<LocalMedia> selectedMedia;
    @Autowired(name = "mAttachName")
    String attachName;

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    private PhotoGridAdapter adapter;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    @OnClick({R.id.tv_ok})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                submitResult();
                break;
            default:
                break;
        }
    }

    /**
     * A null item stands for the add cell; for any other item the position is its index in
     * adapter.getAll, which openPreview passes on together with that list.
     */
    private void handleItemClick(LocalMedia item, int position) {
        if (item == null) {//添加按钮
            openCamera();
        } else {
            openPreview(position);
        }
    }

    /**
     * Only CHOOSE_REQUEST results are taken. The picked list is added to the grid; the picker was
     * opened for the remaining slots.
     */
    private void handlePickResult(int requestCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
            adapter.addAll(temp);
        }
    }

    private void openCamera() {
        // Only the remaining slots can be picked; the picks are added to what is already chosen.
        PosCommonHelper.getInstance().openImagePickerMulti(this, adapter.getRemainingCount());
    }

    private void openPreview(int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, adapter.getAll(), position);
    }

    private void setupRecyclerView() {
        rv.setNestedScrollingEnabled(false);
        // columnCount is given both to the adapter and to the GridLayoutManager below, so the two
        // stay in step.
        adapter = new PhotoGridAdapter(context, false, maxItemCount, columnCount, 2.5f, 2.5f, 5f, R.mipmap.icon_add_attach);
        adapter.setOnItemClickListener((item, position) -> handleItemClick(item, position));
        GridLayoutManager manager = new GridLayoutManager(context, columnCount);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    private void showAttachLabels() {
        TextViewUtils.setTextString(tv_name, getString(R.string.upload_attach_name, attachName));
        TextViewUtils.setTextString(tv_tips, getString(R.string.upload_attach_tips, attachName));
    }

    private void submitResult() {
        List<LocalMedia> data = adapter.getAll();
        Intent intent = new Intent();
        // The items are copied into a new ArrayList, the type putParcelableArrayListExtra takes;
        // no minimum count is checked before returning.
        intent.putParcelableArrayListExtra("extra", new ArrayList<>(data));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // replaceAll runs only with a non-empty list, so a missing or empty mData extra leaves the
        // adapter as it was built.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            adapter.replaceAll(selectedMedia);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(attachName)) {
            // Appends "附件" only when the name lacks it, so a name that already contains it is used
            // unchanged; with a null or empty name setTitleText is not called.
            setTitleText(attachName + (attachName.contains("附件") ? "" : "附件"));
        }
        showAttachLabels();
        // setupRecyclerView must run before initData, because initData writes into the adapter it
        // creates.
        setupRecyclerView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and those without an intent are dropped here, so handlePickResult
        // always gets a non-null intent.
        if (resultCode == RESULT_OK && data != null) {
            handlePickResult(requestCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picker_multiimage2;
    }


    @Override
    public void initTheme() {
    }


    @Override
    public String getTitleText() {
        return "附件上传";
    }
}
