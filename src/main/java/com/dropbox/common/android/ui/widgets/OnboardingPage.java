/*
 * Onboarding page that inflates a fixed layout of an illustration, a title and a subtitle into a
 * percent-based frame and fills it from XML attributes through its own public setters.
 * applyAttributes runs once from every constructor, so the child references exist before any
 * setter is used; with no attributes, only the layout is inflated.
 */
package com.dropbox.common.android.ui.widgets;

import app.ids.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.percentlayout.widget.PercentFrameLayout;

public class OnboardingPage extends PercentFrameLayout {
    /**
     * Assigned from the layout's onboarding_page_image view, which must be a LottieIllustration or
     * the assignment fails with a ClassCastException.
     */
    private LottieIllustration illustration;
    private TextView title;
    private TextView subtitle;

    /**
     * Container for the title and subtitle whose bottom padding setInternalBottomPadding changes.
     */
    private View textContainer;

    public OnboardingPage(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public OnboardingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public OnboardingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.onboarding_page_contents, this);

        illustration = findViewById(ViewIds.onboarding_page_image);
        textContainer = findViewById(ViewIds.onboarding_page_text_container);
        title = findViewById(ViewIds.onboarding_page_title);
        subtitle = findViewById(ViewIds.onboarding_page_subtitle);

        if (attrs == null) {
            return;
        }

        // Resolved through the theme so theme attribute references work; the array is recycled in
        // the finally block.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.OnboardingPage, 0, 0);

        try {
            // -1 marks a missing attribute, in which case the illustration keeps whatever the
            // layout gives it.
            int onboardingImage = a.getResourceId(com.dropbox.app.hellosign.R.styleable.OnboardingPage_onboardingPageImage, -1);
            if (onboardingImage != -1) {
                setImageResource(onboardingImage);
            }
            // A missing title or subtitle attribute yields null, which leaves the text empty.
            setTitle(a.getText(com.dropbox.app.hellosign.R.styleable.OnboardingPage_onboardingPageTitle));
            setSubtitle(a.getText(com.dropbox.app.hellosign.R.styleable.OnboardingPage_onboardingPageSubtitle));
            // The default of 0 replaces any bottom padding the layout set on the text container.
            setInternalBottomPadding(a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.OnboardingPage_onboardingPageInternalBottomPadding, 0));
        } finally {
            a.recycle();
        }
    }

    /**
     * Marks the title as a heading for accessibility services; nothing in this class calls it.
     */
    public void setAccessibilityHeading() {
        ViewCompat.setAccessibilityHeading(title, true);
    }

    /**
     * Sets the illustration image.
     */
    public void setImageResource(@DrawableRes int imageResId) {
        illustration.setIllustration(imageResId);
    }

    /**
     * Sets the padding below the title and subtitle.
     */
    public void setInternalBottomPadding(int pixels) {
        // Only the bottom padding changes; the other three sides keep their current values.
        textContainer.setPadding(
            textContainer.getPaddingLeft(),
            textContainer.getPaddingTop(),
            textContainer.getPaddingRight(),
            pixels
        );
    }

    /**
     * Sets the text of the subtitle view
     */
    public void setSubtitle(@StringRes int resource) {
        subtitle.setText(resource);
    }

    /**
     * Sets the text of the title view.
     */
    public void setTitle(@StringRes int resource) {
        title.setText(resource);
    }

    /**
     * Sets the text of the subtitle view.
     */
    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }

    /**
     * Sets the text of the title view.
     */
    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
