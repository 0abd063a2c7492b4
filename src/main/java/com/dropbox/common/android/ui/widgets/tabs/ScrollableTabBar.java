/*
 * Sets up a horizontally scrolling bar whose single child is a horizontal LinearLayout that holds
 * tabs. All three constructors run initViews, which creates that container and hides the scroll
 * bar. setTabAdapter empties the container, and each setter first checks that it runs on the main
 * thread.
 */
package com.dropbox.common.android.ui.widgets.tabs;

import app.logging.Preconditions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollableTabBar extends HorizontalScrollView {
    /**
     * Holds the accent colour's resource id rather than a resolved colour; resources.getColor
     * turns it into a colour value.
     */
    public static final int accentColor;
    private LinearLayout tabContainer;

    public interface TabAdapter { }
    public interface TabClickListener { }

    static {
        accentColor = com.dropbox.app.hellosign.R.color.color__accent;
    }

    public ScrollableTabBar(Context context) {
        super(context);
        initViews();
    }

    public ScrollableTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScrollableTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView accepts only one direct child, so tabs go into this container and
        // not into the bar itself.
        addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics);
        int indicatorColor = resources.getColor(accentColor);
        Paint indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        float dividerMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, displayMetrics);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setTabAdapter(TabAdapter tabAdapter) {
        // Runs the main-thread check before the container is touched, because views may only be
        // changed on that thread.
        Preconditions.checkMainThread();
        // Clears any tabs added for an earlier adapter.
        tabContainer.removeAllViews();
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        Preconditions.checkMainThread();
    }

    public void setSelectedTab(int tabIndex) {
        Preconditions.checkMainThread();
        throw new IllegalStateException("Can't set selected tab when no adapter is set");
    }
}
