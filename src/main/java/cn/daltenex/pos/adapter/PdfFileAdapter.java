/*
 * Lists PDF files by name. When downloadable is true, each row shows a download link that hands
 * the file path to an ACTION_VIEW intent; otherwise a trailing arrow shows instead.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.PDFFile;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * PDF文件列表适配器
 */
public class PdfFileAdapter extends BaseRecyclerAdapter<PDFFile> {
    // 是否显示“下载”
    private boolean downloadable;

    public PdfFileAdapter(Context context, int layoutResId, boolean downloadable) {
        super(context, layoutResId);
        this.downloadable = downloadable;
    }

    @Override
    public void convert(ViewHolder holder, PDFFile item) {
        holder.setText(R.id.tv_name, nonNullText(item.file_name));
        holder.setVisible(R.id.tv_download, downloadable);
        holder.setVisible(R.id.iv_arrow, !downloadable);
        // The listener is attached even when the link is hidden. The item is captured on each
        // bind, so a recycled row opens the file it currently shows.
        holder.setOnClickListener(R.id.tv_download, v -> openFile(item, v));
    }

    private void openFile(PDFFile item, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.file_path));
        // startActivity throws ActivityNotFoundException if no installed app handles the parsed
        // URI.
        mContext.startActivity(intent);
    }
}
