/*
 * Builds a styled SpannableStringBuilder for TextViews through a fluent chain. Style setters store
 * pending values in the SpanBuilder's fields. applySpans, reached from append, build or into,
 * appends the current text, attaches one span per pending style over that text's range, and resets
 * each style to its unset state. Sentinels mark the unset state: unsetColor for the colors, -1 for
 * the sizes, null for the references, and has* flags for the bullet, margin, blur and images.
 */
package cn.daltenex.pos.common.tools;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class SpannableHelper {
    /**
     * Starts a chain whose first segment is this text. Styles set before the next append() call
     * apply to it.
     */
    public static SpanBuilder of(@NonNull CharSequence charSequence) {
        return new SpanBuilder(charSequence);
    }

    /**
     * Builds a spannable one segment at a time. Setters record pending styles, and append(), build()
     * or into() append the current segment and attach them. Each style therefore covers exactly
     * one segment and is then cleared.
     */
    public static class SpanBuilder {
        private ClickableSpan clickSpan;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private float relativeSize;
        private float scaleX;
        private String url;
        private Layout.Alignment alignment;
        private Drawable drawable;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        @DrawableRes
        private int resId;
        private Uri uri;
        /**
         * Applies only to the current segment. applySpans sets it back to
         * SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        private int spanFlags;
        @ColorInt
        private int quoteColor;
        private int bulletGap;
        private int bulletColor;
        /**
         * The segment waiting to be appended. It enters spannable only when applySpans runs.
         */
        private CharSequence text;
        @ColorInt
        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        private SpannableStringBuilder spannable;
        private Bitmap bitmap;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        /**
         * Sentinel for the three color fields. A caller passing exactly this color value gets no
         * span for it.
         */
        private int unsetColor = 0x12000000;
        private boolean hasUri;
        private boolean hasResId;
        /**
         * The image flags are tracked separately because one segment receives at most one image.
         */
        private boolean hasDrawable;
        private boolean hasBullet;
        private boolean hasBitmap;
        private boolean hasLeadingMargin;

        private SpanBuilder(@NonNull CharSequence charSequence) {
            text = charSequence;
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            // -1 means no size or scale span. Passing -1 itself therefore applies nothing.
            relativeSize = -1;
            scaleX = -1;
            // Accumulates every appended segment for the whole chain.
            spannable = new SpannableStringBuilder();
        }

        public SpanBuilder clickable(@NonNull ClickableSpan span) {
            clickSpan = span;
            return this;
        }

        public SpanBuilder backgroundColor(@ColorInt int color) {
            backgroundColor = color;
            return this;
        }

        public SpanBuilder bitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            hasBitmap = true;
            return this;
        }

        public SpanBuilder alignment(@Nullable Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        /**
         * Blur radius and style go into a BlurMaskFilter inside a MaskFilterSpan.
         */
        public SpanBuilder blurMask(float radius, BlurMaskFilter.Blur style) {
            blurRadius = radius;
            blurStyle = style;
            hasBlur = true;
            return this;
        }

        public SpanBuilder bold() {
            bold = true;
            return this;
        }

        /**
         * The gap width separates the bullet from the text. The bullet is attached with flags 0,
         * not spanFlags.
         */
        public SpanBuilder bullet(int gapWidth, int color) {
            bulletGap = gapWidth;
            bulletColor = color;
            hasBullet = true;
            return this;
        }

        public SpanBuilder drawable(@NonNull Drawable drawable) {
            this.drawable = drawable;
            hasDrawable = true;
            return this;
        }

        public SpanBuilder boldItalic() {
            boldItalic = true;
            return this;
        }

        /**
         * Indents for the first line and for the following lines of each paragraph the segment
         * covers.
         */
        public SpanBuilder leadingMargin(int first, int rest) {
            leadingMarginFirst = first;
            leadingMarginRest = rest;
            hasLeadingMargin = true;
            return this;
        }

        /**
         * The resource is resolved through the application context when the span is attached.
         */
        public SpanBuilder imageRes(@DrawableRes int resId) {
            this.resId = resId;
            hasResId = true;
            return this;
        }

        public SpanBuilder imageUri(@NonNull Uri uri) {
            this.uri = uri;
            hasUri = true;
            return this;
        }

        /**
         * Overrides the flags for the current segment's spans, except the quote and bullet spans,
         * which always use 0.
         */
        public SpanBuilder spanFlags(int flags) {
            spanFlags = flags;
            return this;
        }

        public SpanBuilder italic() {
            italic = true;
            return this;
        }

        public SpanBuilder url(@NonNull String url) {
            this.url = url;
            return this;
        }

        public SpanBuilder quoteColor(@ColorInt int color) {
            quoteColor = color;
            return this;
        }

        public SpanBuilder scaleX(float scale) {
            scaleX = scale;
            return this;
        }

        public SpanBuilder relativeSize(float scale) {
            relativeSize = scale;
            return this;
        }

        public SpanBuilder foregroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * A null font family means no TypefaceSpan.
         */
        public SpanBuilder typeface(@Nullable String fontFamily) {
            typeface = fontFamily;
            return this;
        }

        public SpanBuilder underline() {
            underline = true;
            return this;
        }

        public SpanBuilder subscript() {
            subscript = true;
            return this;
        }

        public SpanBuilder superscript() {
            superscript = true;
            return this;
        }

        public SpanBuilder strikethrough() {
            strikethrough = true;
            return this;
        }

        /**
         * Pending styles are attached to the previous text before it is replaced. Example:
         * of("a").bold().append("b") makes "a" bold and leaves "b" plain unless new setters
         * follow.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        private void applySpans() {
            // start and end bound the segment appended just now, so the spans cover only it.
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            if (foregroundColor != unsetColor) {
                spannable.setSpan(
                        new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                // Each style is cleared right after use, so it never leaks into later segments.
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                spannable.setSpan(
                        new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(
                        leadingMarginFirst, leadingMarginRest
                ), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                // QuoteSpan and BulletSpan are attached with flags 0 instead of spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGap, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            // bold, italic and boldItalic each add their own StyleSpan, so setting bold and italic
            // together gives two spans.
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                spannable.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Only one image is attached per segment, in the order bitmap, drawable, uri, resId.
            // The image shows in place of the segment's text. Any other image flag stays set and
            // applies to the next segment.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(BaseApplication.getAppContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(BaseApplication.getAppContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(BaseApplication.getAppContext(), resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
            }
            // The ClickableSpan instance itself is attached, so reusing one instance moves it to
            // this range.
            if (clickSpan != null) {
                spannable.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                spannable.setSpan(
                        new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
                        start, end, spanFlags);
                hasBlur = false;
            }
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Each call appends the current text again. Finish the chain with exactly one call to
         * build() or into().
         */
        public SpannableStringBuilder build() {
            applySpans();
            return spannable;
        }

        public void into(TextView textView) {
            applySpans();
            // The text is appended even when textView is null. Only the setText is skipped.
            if (textView != null) {
                textView.setText(spannable);
            }
        }
    }
}
