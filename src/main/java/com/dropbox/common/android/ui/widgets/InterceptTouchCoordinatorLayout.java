/*
 * CoordinatorLayout subclass whose onInterceptTouchEvent is final and only delegates, so touch
 * interception stays exactly as in CoordinatorLayout and no subclass can alter it.
 */
package com.dropbox.common.android.ui.widgets;

import actionsheet.LoginInteractor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Acts like coordinator layout and offers an intercept touch listener setter; the listener is ignored.
 */
public class InterceptTouchCoordinatorLayout extends CoordinatorLayout { 

    public InterceptTouchCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
