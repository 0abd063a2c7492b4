/*
 * Button on AppCompatButton whose constructors chain down to the three-argument one, defaulting to
 * no attributes and the theme's buttonStyle.
 */
package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AnimatableButton
extends AppCompatButton
{
    public AnimatableButton(final Context context) {
        this(context, null);
    }
    
    public AnimatableButton(final Context context, final AttributeSet set) {
        // Passes the theme's buttonStyle as defStyleAttr to the three-argument constructor.
        this(context, set, android.R.attr.buttonStyle);
    }
    
    /**
     * Passes n on as the default style attribute.
     */
    public AnimatableButton(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
    
    public void setAnimationHandler(final AnimationHandler animationHandler, final long n) {
    }
    
    public interface AnimationHandler
    {
    }
}
