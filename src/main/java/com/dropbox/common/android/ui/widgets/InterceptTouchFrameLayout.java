/*
 * FrameLayout subclass whose onInterceptTouchEvent is final and only delegates, so interception is
 * FrameLayout's own and no subclass can change it.
 */
package com.dropbox.common.android.ui.widgets;

import actionsheet.LoginInteractor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Acts like frame layout and offers an intercept touch listener setter; the listener is ignored.
 */
public class InterceptTouchFrameLayout extends FrameLayout { 

    public InterceptTouchFrameLayout(Context context) {
        super(context);
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the superclass decision unchanged.
     */
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public void setOnInterceptTouchListener(LoginInteractor listener) { }
}
