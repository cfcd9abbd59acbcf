/*
 * Touches on mPaintView schedule commitChar, which turns the finished grid drawing into a scaled
 * image inside mEditView. submit then renders mEditView to a Base64 PNG and uploads it with
 * orderId. The single commitChar Runnable is posted and cancelled on mPaintView, so touching down
 * again within the delay keeps the strokes in one character. orderId and signUrl are read from the
 * launching intent in initView and are used again only after a successful upload.
 */
package cn.daltenex.pos.activity2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.SaveHW;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.signature.view.GridPaintView;
import com.jaydenxiao.common.signature.view.HVScrollView;
import com.jaydenxiao.common.signature.view.HandWriteEditView;

import java.io.ByteArrayOutputStream;

/**
 * Grid handwriting pad: the investor copies signText character by character. Each character is
 * written in the grid; a moment after the pen lifts it moves, scaled to the line height, into the
 * written text above. "提交" uploads the written text as a PNG image for the order, then goes on
 * to the signing page (signUrl) that the preview handed over.
 */
@Route(path = "/activity2/GridPaintActivity")
public class GridPaintActivity extends BaseActivity {

    /** Time after the last stroke before the character is taken over. */
    private static final long CHAR_DELAY_MS = 800L;

    HVScrollView mTextContainer;
    HandWriteEditView mEditView;
    GridPaintView mPaintView;
    TextView tv_text;
    Button btn_clear;
    Button btn_delete;

    private String orderId;
    private String signUrl;
    /**
     * One Runnable instance is kept so that removeCallbacks removes exactly what postDelayed
     * queued; a fresh method reference each time would not match it.
     */
    private final Runnable commitChar = this::commitChar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_paint;
    }

    @Override
    public String getTitleText() {
        return "手写签名";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        signUrl = getIntent().getStringExtra("signUrl");
        tv_text.setText(safeText(getIntent().getStringExtra("signText")));
        // The listener returns false, so the event still reaches GridPaintView's own touch
        // handling and the stroke is drawn.
        mPaintView.setOnTouchListener((v, event) -> {
            // A new stroke cancels the pending commit. Lifting at 0 ms and touching again at 500
            // ms keeps both strokes in one character; the next lift at 900 ms schedules the commit
            // for 1700 ms.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mPaintView.removeCallbacks(commitChar);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                mPaintView.postDelayed(commitChar, CHAR_DELAY_MS);
            }
            return false;
        });
        setRightText("提交");
        setRightClickListener(v -> submit());
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                mPaintView.removeCallbacks(commitChar);
                mPaintView.reset();
                mEditView.setText("");
                break;
            case R.id.btn_delete:
                mEditView.deleteChar();
                break;
            default:
                break;
        }
    }

    private void commitChar() {
        if (mPaintView.isEmpty()) {
            return;
        }
        Bitmap strokes = mPaintView.getPaintBitmap();
        // The target height is 90% of a text line, so a 60 px line gives 54 px. If the edit view
        // has no line height yet, the bitmap's own height is used.
        int size = (int) (mEditView.getLineHeight() * 0.9f);
        if (size <= 0) {
            size = strokes.getHeight();
        }
        // The width keeps the aspect ratio in integer maths: 400x200 strokes at size 54 give
        // 54*400/200 = 108. The max(1, ...) guards stop a zero height from dividing by zero and
        // keep the width from reaching 0.
        int width = Math.max(1, size * strokes.getWidth() / Math.max(1, strokes.getHeight()));
        mEditView.insertImage(Bitmap.createScaledBitmap(strokes, width, size, true));
        // The grid is reset after insertion so the next character starts empty and the same
        // strokes cannot be committed twice.
        mPaintView.reset();
        mTextContainer.scrollTo(0, mEditView.getHeight());
    }

    private void submit() {
        mPaintView.removeCallbacks(commitChar);
        // A character still waiting out its delay is committed at once; the delayed run is
        // cancelled first so it is not inserted twice.
        commitChar();
        if (TextUtils.isEmpty(mEditView.getText())) {
            showToast("请先书写");
            return;
        }
        mEditView.clearFocus();
        Bitmap image = ImageUtils.getViewBitmap(mEditView, Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. NO_WRAP below keeps the Base64 text
        // on one line.
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        String imageStr = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        rxManager.add(ApiClient.getApiService()
                .saveInvestorConfirm(orderId, imageStr, null, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<SaveHW>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<SaveHW> result) {
                        // The page finishes only after a successful upload, opening the signing
                        // page first when signUrl is non-empty.
                        if (!TextUtils.isEmpty(signUrl)) {
                            PosCommonHelper.getInstance().openWebViewNoRefresh("", signUrl, -1, true);
                        }
                        finish();
                    }
                }));
    }
}
