/*
 * Lists a product's documents in a vertical container, one row per file entry, each showing its
 * title and file name. initView builds the rows once from the detail passed to newInstance, then
 * hides the divider of the last row. Tapping a file name opens its URL in an in-app web view. If
 * the URL is empty or ends in .pdf or .PDF, the tap does nothing.
 */
package cn.daltenex.pos.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ProductDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.io.File;
import java.util.Date;

import util.FileUtils;

/**
 * 产品详情的文档 Fragment
 */
public class ProductDetailDocFragment extends BaseFragment {

    /**
     * Set only through newInstance; a fragment built with the empty constructor shows no rows.
     */
    private ProductDetail detail;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    public ProductDetailDocFragment() {
    }

    private void buildTempFilePath(String url) {
        DateUtils.formatDate(new Date(), DateUtils.DEFAULT_PATTERN);
        FileUtils.getCacheDirPath(context, "temp-file");
        String separator = File.separator;
    }

    public static ProductDetailDocFragment newInstance(ProductDetail detail) {
        ProductDetailDocFragment fragment = new ProductDetailDocFragment();
        fragment.detail = detail;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pro_detail_info_tab;
    }

    @Override
    protected void initView() {
        addDocRows();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refresh() {
    }

    /**
     * Only the exact suffixes .pdf and .PDF are skipped; every other non-empty URL opens in the
     * web view with the row title.
     */
    private void openDocument(String url, String title, View itemView) {
        // PDF 文件不在这里打开
        if (!TextUtils.isEmpty(url) && !url.endsWith(".pdf") && !url.endsWith(".PDF")) {
            PosCommonHelper.getInstance().openWebViewInContext(context, title, url);
        }
    }

    private void addDocRows() {
        // Returns before the divider step, which reads the last child and would find none if no
        // rows had been added.
        if (detail == null || CollectionUtils.isEmpty(detail.fileArray)) {
            return;
        }

        final LayoutInflater li = LayoutInflater.from(context);

        for (ProductDetail.FileArrayBean it : detail.fileArray) {
            addDocRow(li, it.title, it.fileName, it.fileUrl);
        }

        // 隐藏最后一项的分隔线
        final int cc = ll_container.getChildCount();
        // The last row added; the file list is non-empty at this point, so cc is at least one.
        final View lc = ll_container.getChildAt(cc - 1);
        View lineView = ButterKnife.findById(lc, R.id.v_line2);
        if (lineView != null) {
            TextViewUtils.setVisible(lineView, false);
        }
    }

    /**
     * Inflates against ll_container only to get its layout parameters, without attaching, and then
     * appends the row explicitly.
     */
    public void addDocRow(LayoutInflater li, String title, String fileName, String fileUrl) {
        View child = li.inflate(R.layout.item_product_detail_doc, ll_container, false);
        TextView tvLabel = ButterKnife.findById(child, R.id.tv_label);
        TextView tvContent = ButterKnife.findById(child, R.id.tv_content);

        TextViewUtils.setTextString(tvLabel, title);
        TextViewUtils.setTextString(tvContent, fileName);

        ll_container.addView(child);

        // The listener captures this row's URL and title, so each row opens its own file.
        tvContent.setOnClickListener(v -> openDocument(fileUrl, title, v));
    }
}
