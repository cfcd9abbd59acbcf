// Stand-in for BGA QRCode's ScanBoxView: the scan frame drawn over the preview (dimmed border,
// coloured corners, scan line) with the tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private int scanLineColor = Color.WHITE;
    private int cornerColor = Color.WHITE;
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        invalidate();
    }

    /** Takes the tip text from the layout's qrcv_qrCodeTipText attribute, if any. */
    void readAttrs(AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("qrcv_qrCodeTipText".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                tipText = res != 0 ? getResources().getString(res) : attrs.getAttributeValue(i);
            }
        }
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    public void setScanLineColor(int color) {
        scanLineColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showRect) return;
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.65f);
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 3;
        Rect box = new Rect(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33000000);
        canvas.drawRect(0, 0, getWidth(), box.top, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
        float len = 20 * density, w = 3 * density;
        paint.setColor(cornerColor);
        canvas.drawRect(box.left, box.top, box.left + len, box.top + w, paint);
        canvas.drawRect(box.left, box.top, box.left + w, box.top + len, paint);
        canvas.drawRect(box.right - len, box.top, box.right, box.top + w, paint);
        canvas.drawRect(box.right - w, box.top, box.right, box.top + len, paint);
        canvas.drawRect(box.left, box.bottom - w, box.left + len, box.bottom, paint);
        canvas.drawRect(box.left, box.bottom - len, box.left + w, box.bottom, paint);
        canvas.drawRect(box.right - len, box.bottom - w, box.right, box.bottom, paint);
        canvas.drawRect(box.right - w, box.bottom - len, box.right, box.bottom, paint);
        paint.setColor(scanLineColor);
        // The scan line is drawn fixed across the box's middle in this stub, unlike BGA QRCode,
        // which animates it through the box.
        canvas.drawRect(box.left + w, box.centerY() - density, box.right - w, box.centerY() + density, paint);
        if (tipText != null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = box.bottom + 24 * density;
            for (String line : tipText.split("\n")) {
                canvas.drawText(line, box.centerX(), y, paint);
                y += 18 * density;
            }
        }
    }
}
