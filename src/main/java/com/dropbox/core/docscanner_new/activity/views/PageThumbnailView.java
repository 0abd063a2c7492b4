/*
 * A ViewGroup that shows a page image in a single ImageView child, sized to the page's aspect
 * ratio as displayed after rotation. bind records the page, computes the ratio and starts a Glide
 * bitmap load into the inner target only when the image file differs from the last one bound. The
 * target's callbacks swap the drawable and scale type and request a relayout. onMeasure fits the
 * content to the page ratio, builds the orientation matrix once a bitmap is shown, and measures
 * the child exactly. onLayout centers the child inside the padding.
 */
package com.dropbox.core.docscanner_new.activity.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.ui.resources.NullSafeEquals;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.ImageFile;
import com.dropbox.core.docscanner_new.ImageOrientation;
import com.dropbox.core.docscanner_new.ImageType;

public class PageThumbnailView extends ViewGroup {

    @Nonnull private final ImageView imageView;
    @Nonnull private final ThumbnailTarget target;
    /**
     * Displayed width divided by height, already accounting for a swapped orientation; it is 1
     * until the first bind.
     */
    private float aspectRatio;
    @Nullable private DocumentScan page;
    /**
     * The image from the last bind. bind uses it to skip reloading, and onMeasure uses it for
     * natural size and the matrix.
     */
    @Nullable private ImageFile pageImage;
    @Nullable private ImageOrientation rotation;

    public PageThumbnailView(@Nonnull Context context) {
        this(context, null);
    }

    public PageThumbnailView(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageThumbnailView(@Nonnull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageView = new ImageView(context);
        this.target = new ThumbnailTarget();
        this.aspectRatio = 1f;
        this.page = null;
        this.pageImage = null;
        this.rotation = null;
        // The background and this color are shown until the first load callback replaces the
        // drawable.
        imageView.setBackgroundResource(com.dropbox.app.hellosign.R.drawable.docscanner_page_preview_background);
        imageView.setImageResource(com.dropbox.app.hellosign.R.color.color__standard__background);
        addView(imageView);
        // Lets the child draw into this view's padding area.
        setClipToPadding(false);
    }

    public final void bind(@Nonnull RequestManager glide, @Nonnull DocumentScan page, @Nonnull ImageType type) {
        Objects.requireNonNull(glide);
        Objects.requireNonNull(page);
        Objects.requireNonNull(type);

        this.page = page;
        final ImageFile nextImage = page.getImageFile(type);
        final ImageOrientation nextOrientation = page.getOrientation();

        {
            final float h = nextImage.getHeight();
            final float w = nextImage.getWidth();

            // A swapped orientation exchanges the displayed sides. Example: a 1000 x 2000 image
            // gives 0.5 normally, or 2000 / 1000 = 2 when swapped.
            if (!nextOrientation.isSwapped()) {
                aspectRatio = w / h;
            } else {
                aspectRatio = h / w;
            }
        }

        // A load starts only when the image differs from the one already bound, so rebinding the
        // same page does not reload it.
        if (!NullSafeEquals.equal(pageImage, nextImage)) {
            glide.asBitmap().load(nextImage.getFile()).into(target);
        }

        // Assigned after the comparison above, which must see the previously bound image.
        this.pageImage = nextImage;
        this.rotation = nextOrientation;

        requestLayout();
        invalidate();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();


        // Converts to local coordinates inside the padding, the same way as in onMeasure's content
        // size.
        right = right - left - paddingRight;
        left = paddingLeft;

        bottom = bottom - top - paddingBottom;
        top = paddingTop;

        int w = right - left;
        int h = bottom - top;

        if (w <= 0 || h <= 0) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }

            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            // Centers each child in the content box; an odd leftover pixel goes to the right and
            // bottom.
            int x = (w - width) / 2 + left;
            int y = (h - height) / 2 + top;

            childView.layout(x, y, x + width, y + height);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        int width = widthSize - paddingWidth;
        int height = heightSize - paddingHeight;

        // With no bound page, or no room left after padding under a bounded spec, the content size
        // is zero.
        if (page == null || (width <= 0 && widthMode != MeasureSpec.UNSPECIFIED) || (height <= 0 && heightMode != MeasureSpec.UNSPECIFIED)) {
            width = 0;
            height = 0;
        }
        else if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            // With no constraints at all, the image's natural size is used, with sides exchanged
            // for a swapped orientation.
            if (!rotation.isSwapped()) {
                width = pageImage.getWidth();
                height = pageImage.getHeight();
            } else {
                width = pageImage.getHeight();
                height = pageImage.getWidth();
            }
        }
        else {
            // Fit the page's aspect ratio into the constrained dimension(s).
            boolean heightResolved = false;
            // Example: width 400 and ratio 0.5 give height 800. This is used if the height is
            // unbounded or 800 is smaller than the available height; otherwise the height-driven
            // branch below runs.
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                int scaledHeight = Math.round(width / aspectRatio);
                if (heightMode == MeasureSpec.UNSPECIFIED || scaledHeight < height) {
                    height = scaledHeight;
                    heightResolved = true;
                }
            }
            if (!heightResolved && heightMode != MeasureSpec.UNSPECIFIED) {
                // Example: height 600 and ratio 0.5 give width 300, used if it fits within the
                // available width.
                int scaledWidth = Math.round(height * aspectRatio);
                if (widthMode == MeasureSpec.UNSPECIFIED || scaledWidth < width) {
                    width = scaledWidth;
                }
            }
        }

        {
            ImageView imageView = this.imageView;

            // Fix matrix if needed.
            if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                ImageFile image = this.pageImage;
                if (image != null) {
                    final float imgWidth = image.getWidth();
                    final float imgHeight = image.getHeight();
                    // Guards the 1 / size division against a zero image dimension.
                    if (imgWidth != 0 && imgHeight != 0) {
                        Matrix matrix = rotation.toMatrix();
                        matrix.preScale(1f / imgWidth, 1f / imgHeight);
                        matrix.postScale((float) width, (float) height);
                        imageView.setImageMatrix(matrix);
                    }
                }
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // The child gets exactly the content size plus its own padding.
            int childWidthSize = width + (child.getPaddingLeft() + child.getPaddingRight());
            int childHeightSize = height + (child.getPaddingTop() + child.getPaddingBottom());
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }

        // resolveSizeAndState keeps the result within the parent's spec, so an AT_MOST bound can
        // still shrink it.
        setMeasuredDimension(
                resolveSizeAndState(width + paddingWidth, widthMeasureSpec, 0),
                resolveSizeAndState(height + paddingHeight, heightMeasureSpec, 0));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passed on to the image view so its background drawable can reflect the selected state.
        imageView.setSelected(selected);
    }

    @SuppressLint("CheckResult")
    private final class ThumbnailTarget extends CustomTarget<Bitmap> {

        ThumbnailTarget() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onLoadStarted(@androidx.annotation.Nullable Drawable placeholder) {
            // Placeholders and error drawables are centered rather than drawn through the page
            // matrix.
            imageView.setImageDrawable(placeholder);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            requestLayout();
            invalidate();
        }

        @Override
        public final void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
            imageView.setImageDrawable(errorDrawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            requestLayout();
            invalidate();
        }

        @Override
        public final void onResourceReady(@Nonnull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
            imageView.setImageBitmap(resource);
            // MATRIX makes the next onMeasure build the orientation matrix, which is why a layout
            // is requested.
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            requestLayout();
            invalidate();
        }

        @Override
        public final void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
            // Only the drawable is replaced here; the scale type stays as it was.
            imageView.setImageDrawable(placeholder);
        }
    }
}
