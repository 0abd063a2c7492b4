/*
 * Wraps an inflated TabLayout and paints a thin strip along the bottom edge of this view. The
 * constructor inflates the layout, finds the TabLayout by id and prepares the strip's paint.
 * onDraw paints the strip on every draw pass, and setupWithViewPager hands a pager straight to the
 * inner TabLayout.
 */
package com.dropbox.common.android.ui.widgets.tabs;

import app.ids.ViewIds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class LightTabBar extends FrameLayout {
    private final Paint paint;
    private final Rect drawingRect;
    private final TabLayout tabLayout;

    public LightTabBar(Context context) {
        this(context, null);
    }

    public LightTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so without this call the strip is never painted.
        setWillNotDraw(false);

        LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.light_tab_bar, this);

        tabLayout = (TabLayout) findViewById(ViewIds.tab_layout);

        paint = new Paint();
        paint.setColor(getResources().getColor(com.dropbox.app.hellosign.R.color.color__faint__background));
        drawingRect = new Rect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float density = getResources().getDisplayMetrics().density;

        // The drawing rect includes the current scroll offset, so the strip follows the visible
        // bottom edge.
        this.getDrawingRect(drawingRect);

        float x0 = drawingRect.left;
        int i = drawingRect.bottom;
        // The strip is 2dp tall and ends at the bottom edge. For example, density 3.0 and bottom
        // 150 give a strip from y 144 to y 150.
        float y0 = i - (density * 2.0f);

        float x1 = drawingRect.right;
        float y1 = i;

        canvas.drawRect(x0, y0, x1, y1, paint);
    }

    public void setupWithViewPager(ViewPager pager) {
        tabLayout.setupWithViewPager(pager);
    }
}
