/*
 * Builds a full-screen layout of an image, a title, body text, one call-to-action button and
 * optional caption and bottom slots, by inflating one of two layouts into itself and caching the
 * child views. Every constructor goes through applyAttributes. It picks the landscape layout only
 * when the device is in landscape and the XML flag is set, then applies the XML attributes through
 * the same public setters callers use later. The big, small and flat button variants always share
 * text, enabled state and click listener. Each change to button, bottom or caption visibility
 * reruns updateSpacerVisibility, which picks the spacers and the button variant to show from the
 * button wrapper's and bottom slot's visibility together.
 */
package com.dropbox.common.android.ui.widgets;

import actionsheet.IllustrationImageCopier;
import app.ids.ViewIds;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class FullscreenImageTitleTextButtonView extends FrameLayout {

    private ImageView image;
    private FrameLayout captionContent;
    private TextView title, body;
    /**
     * Holds the big, small and flat button variants; updateSpacerVisibility calls showChild on it
     * with the id of the variant to present.
     */
    private OneVisibleViewLayout buttonWrapper;
    private Button bigButton, smallButton, flatButton;
    /**
     * Read only from XML and false by default, including for views built in code. When true, the
     * flat button replaces the small one in the button-only case.
     */
    private boolean useFlatButton;

    /**
     * Slot below the buttons; its visibility, together with the button wrapper's, decides which
     * spacers show.
     */
    private FrameLayout bottomContent;
    private Space smallButtonExtraSpace;
    private Space bigButtonExtraSpace;
    private Space anyButtonExtraSpace;

    public FullscreenImageTitleTextButtonView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public FullscreenImageTitleTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FullscreenImageTitleTextButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Runs once from each constructor, so the layout is inflated and every child field is set
     * before any setter can run. With null attrs, as in code-only construction, the portrait
     * layout is inflated and nothing else is applied, so the spacers keep the visibilities the
     * layout file gives them.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = null;
        boolean useAlternateLandscapeLayout = false;

        if (attrs != null) {
            // The TypedArray obtained here is recycled at the end of the attribute block.
            a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView);
            useAlternateLandscapeLayout = a.getBoolean(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_useAlternateLandscapeLayout, false);
        }

        // Orientation is read once, at construction; the chosen layout is not revisited
        // afterwards.
        boolean isInLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Only use alternate landscape layout when phone is in landscape mode and useAlternateLandscapeLayout is true
        boolean shouldUseAlternateLandscapeLayout = isInLandscape && useAlternateLandscapeLayout;
        int layoutId;

        if (shouldUseAlternateLandscapeLayout) {
            layoutId = com.dropbox.app.hellosign.R.layout.fullscreen_image_title_text_button_view_land;
        } else {
            layoutId = com.dropbox.app.hellosign.R.layout.fullscreen_image_title_text_button_view;
        }

        // With this view as root and attachment on, the layout's contents become children of this
        // FrameLayout and inflate returns this, so the lookups below search this view's subtree.
        View view = LayoutInflater.from(context).inflate(layoutId, this);

        image = view.findViewById(ViewIds.image);
        captionContent = view.findViewById(ViewIds.caption_content);
        title = view.findViewById(ViewIds.title);
        body = view.findViewById(ViewIds.body);
        buttonWrapper = view.findViewById(ViewIds.button_wrapper);
        bigButton = view.findViewById(ViewIds.big_button);
        smallButton = view.findViewById(ViewIds.small_button);
        flatButton = view.findViewById(ViewIds.flat_button);
        bottomContent = view.findViewById(ViewIds.bottom_content);
        smallButtonExtraSpace = view.findViewById(ViewIds.small_button_extra_space);
        bigButtonExtraSpace = view.findViewById(ViewIds.big_button_extra_space);
        anyButtonExtraSpace = view.findViewById(ViewIds.any_button_extra_space);

        if (a != null) {
            // Must be set before setButtonVisibility below, because that call reruns
            // updateSpacerVisibility, which reads this flag.
            useFlatButton = a.getBoolean(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_useFlatButton, false);
            title.setText(a.getText(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_titleText));
            body.setText(a.getText(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_bodyText));
            // Makes link spans in the body text respond to taps.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            if(a.getBoolean(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_useLottie, false)) {
                // Hide the image and hand it to a Lottie illustration built from the same attributes
                image.setVisibility(View.INVISIBLE);
                LottieIllustration illustration = new LottieIllustration(image.getContext(), attrs);
                illustration.addListener(new IllustrationImageCopier(image, illustration));
            } else {
                image.setImageDrawable(a.getDrawable(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_imageResource));
            }

            // Only the old width is carried over; the new LinearLayout params start with zero
            // margins and default gravity and weight. For example, a MATCH_PARENT width with a
            // 120px spot size gives MATCH_PARENT by 120px.
            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_illustration_spot_size)) {
                int spot = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_illustration_spot_size, 0);
                int oldWidth = image.getLayoutParams().width;
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(oldWidth, spot);
                image.setLayoutParams(layoutParams);
            }

            setButtonText(a.getText(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_buttonText));
            // Each visibility attribute's integer goes straight to setVisibility, so it has to be
            // View.VISIBLE, INVISIBLE or GONE.
            title.setVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_titleVisibility, View.VISIBLE));
            body.setVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_bodyVisibility, View.VISIBLE));
            image.setVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_imageVisibility, View.VISIBLE));

            // Zero means unset. A nonzero value becomes the image's exact height in its current
            // params, and because this step runs after the spot-size step, it wins when both are
            // given in the portrait layout.
            final int maxImageHeight = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_maxImageHeight, 0);
            // Only use setting override maxImageHeight when it's not the alternate landscape layout and maxImageHeight is set
            if (!shouldUseAlternateLandscapeLayout && maxImageHeight != 0){
                ViewGroup.LayoutParams imageLayoutParam = image.getLayoutParams();
                imageLayoutParam.height = maxImageHeight;
                image.setLayoutParams(imageLayoutParam);
            }

            // At this point the bottom slot still has the layout's visibility; the spacers are
            // computed again once bottom visibility is applied.
            setButtonVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_buttonVisibility, View.VISIBLE));
            // The bottom view is inflated against the slot so it gets FrameLayout params, but it
            // is not attached; setBottomContent attaches and shows it. The bottomVisibility
            // attribute then defaults to VISIBLE if a view was given and GONE otherwise, and can
            // hide it again.
            final int bottomViewResId = a.getResourceId(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_bottomView, 0);
            if (bottomViewResId != 0) {
                setBottomContent(LayoutInflater.from(getContext()).inflate(bottomViewResId, bottomContent, false));
            }
            setBottomContentVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_bottomVisibility,
                    bottomViewResId == 0 ? View.GONE : View.VISIBLE));

            // Same pattern as the bottom slot: the caption is inflated and shown only when an id
            // is given, and its visibility attribute defaults to GONE without one.
            final int captionViewResId = a.getResourceId(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_captionView, 0);
            if (captionViewResId != 0) {
                setCaptionContent(captionViewResId);
            }
            setCaptionContentVisibility(a.getInt(com.dropbox.app.hellosign.R.styleable.FullscreenImageTitleTextButtonView_captionVisibility,
                    captionViewResId == 0 ? View.GONE : View.VISIBLE));

            a.recycle();
        }
    }

    /**
     * Updates the visibility of {@link #anyButtonExtraSpace}, {@link #smallButtonExtraSpace},
     * {@link #bigButtonExtraSpace}, and {@link #buttonWrapper}'s selected child based on whether
     * the button or the {@code bottomContent} view is visible.
     */
    private void updateSpacerVisibility() {
        // The three flags test only VISIBLE and GONE, so any INVISIBLE state falls to the final
        // branch. For example, an INVISIBLE wrapper with a GONE bottom slot still shows the big
        // button.
        boolean noButton = buttonWrapper.getVisibility() == View.GONE && bottomContent.getVisibility() == View.GONE;
        boolean onlyButton = buttonWrapper.getVisibility() == View.VISIBLE && bottomContent.getVisibility() == View.GONE;
        boolean onlyBottomContent = buttonWrapper.getVisibility() == View.GONE && bottomContent.getVisibility() == View.VISIBLE;

        // With neither the button nor the bottom slot showing, only the big-button spacer remains.
        if (noButton) {
            anyButtonExtraSpace.setVisibility(View.GONE);
            smallButtonExtraSpace.setVisibility(View.GONE);
            bigButtonExtraSpace.setVisibility(View.VISIBLE);
        } else if (onlyBottomContent) {
            anyButtonExtraSpace.setVisibility(View.VISIBLE);
            smallButtonExtraSpace.setVisibility(View.VISIBLE);
            bigButtonExtraSpace.setVisibility(View.GONE);
        } else if (onlyButton) {
            anyButtonExtraSpace.setVisibility(View.VISIBLE);
            smallButtonExtraSpace.setVisibility(View.VISIBLE);
            bigButtonExtraSpace.setVisibility(View.GONE);
            buttonWrapper.showChild(useFlatButton ? ViewIds.flat_button : ViewIds.small_button);
        } else {
            anyButtonExtraSpace.setVisibility(View.VISIBLE);
            smallButtonExtraSpace.setVisibility(View.GONE);
            bigButtonExtraSpace.setVisibility(View.VISIBLE);
            buttonWrapper.showChild(ViewIds.big_button);
        }
    }

    /**
     * Sets the body text.
     */
    public void setBodyText(@StringRes int bodyText) {
        body.setText(bodyText);
    }

    /**
     * Sets the body text.
     */
    public void setBodyText(CharSequence bodyText) {
        body.setText(bodyText);
    }

    /**
     * Sets the visibility of the body text.
     */
    public void setBodyVisibility(int visibility) {
        this.body.setVisibility(visibility);
    }

    /**
     * Sets the content of the {@code bottom_content} wrapper below the buttons and shows it.
     */
    public void setBottomContent(View bottomContent) {
        // Only the first child is removed. As long as children are added only here, the slot holds
        // at most one view.
        if (this.bottomContent.getChildCount() > 0) {
            this.bottomContent.removeViewAt(0);
        }

        // The wrapper matches the parent's width if the content asks for it, else it wraps its content
        if (bottomContent.getLayoutParams() != null && bottomContent.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewGroup.LayoutParams params = this.bottomContent.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.bottomContent.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = this.bottomContent.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.bottomContent.setLayoutParams(params);
        }

        // Setting visibility afterwards also reruns the spacer selection.
        this.bottomContent.addView(bottomContent, 0);
        setBottomContentVisibility(View.VISIBLE);
    }

    /**
     * Sets the visibility of the bottom content wrapper below the buttons.
     */
    public void setBottomContentVisibility(int visibility) {
        this.bottomContent.setVisibility(visibility);
        updateSpacerVisibility();
    }

    /**
     * Sets the enabled state of all of the buttons.
     */
    public void setButtonEnabled(boolean enabled) {
        // All three variants are updated together, so whichever one updateSpacerVisibility selects
        // behaves the same.
        this.smallButton.setEnabled(enabled);
        this.bigButton.setEnabled(enabled);
        this.flatButton.setEnabled(enabled);
    }

    /**
     * Sets the text of all of the buttons.
     */
    public void setButtonText(@StringRes int buttonText) {
        this.smallButton.setText(buttonText);
        this.bigButton.setText(buttonText);
        this.flatButton.setText(buttonText);
    }

    /**
     * Sets the text of all of the buttons.
     */
    public void setButtonText(CharSequence buttonText) {
        this.smallButton.setText(buttonText);
        this.bigButton.setText(buttonText);
        this.flatButton.setText(buttonText);
    }

    /**
     * Sets the OnClickListener of all of the buttons.
     */
    public void setButtonOnClickListener(@Nullable OnClickListener onClickListener) {
        // Passing null clears the listener on all three variants.
        this.smallButton.setOnClickListener(onClickListener);
        this.bigButton.setOnClickListener(onClickListener);
        this.flatButton.setOnClickListener(onClickListener);
    }

    /**
     * Sets the visibility of the button wrapper.
     */
    public void setButtonVisibility(int visibility) {
        buttonWrapper.setVisibility(visibility);
        updateSpacerVisibility();
    }

    /**
     * Sets the content of the {@code caption_content} wrapper and shows it.
     */
    public void setCaptionContent(View captionContent) {
        // Like setBottomContent, this replaces only the first child, but the slot's width is left
        // alone.
        if (this.captionContent.getChildCount() > 0) {
            this.captionContent.removeViewAt(0);
        }

        this.captionContent.addView(captionContent, 0);
        setCaptionContentVisibility(View.VISIBLE);
    }

    /**
     * wrapper around {@link #setCaptionContent(View)} that will make this view inflate a custom layout
     * id in the caption slot for detailed caption customization.
     */
    public void setCaptionContent(@LayoutRes int resId) {
        // The layout is inflated against the caption slot without attaching, so its root gets the
        // slot's params before setCaptionContent adds it.
        setCaptionContent(LayoutInflater.from(getContext()).inflate(resId, this.captionContent, false));
    }

    /**
     * sets the visibility of the {@code caption_content} wrapper.
     * @param visibility visibility
     */
    public void setCaptionContentVisibility(int visibility) {
        captionContent.setVisibility(visibility);
        updateSpacerVisibility();
    }

    /**
     * Sets the image resource and tags the image with its id.
     */
    public void setImageResource(@DrawableRes int imageResId) {
        // The tag stores the id as an Integer so it can be read back. The XML imageResource and
        // LottieIllustration paths in applyAttributes do not set it.
        image.setImageResource(imageResId);
        image.setTag(imageResId);
    }

    /**
     * Sets the title text.
     */
    public void setTitleText(@StringRes int titleText) {
        title.setText(titleText);
    }

    /**
     * Sets the title text.
     */
    public void setTitleText(CharSequence titleText) {
        title.setText(titleText);
    }

    /**
     * Sets the visibility of the title view.
     */
    public void setTitleVisibility(int visibility) {
        this.title.setVisibility(visibility);
    }
}
