/*
 * A horizontal, snapping RecyclerView for a carousel of page items that can scroll a given adapter
 * position to the center and keep the host's selected page in step with what is on screen.
 * requestScrollTo stores a pending position and forces a layout. onLayout then measures a private
 * ItemLayout to find the item width, turns it into a centering offset and posts a
 * CarouselScrollTask. While a position is pending, onScrolled skips selection updates; otherwise
 * updateSelectedPage picks the page nearest the snapped item and reconciles it with the host's
 * current selection.
 */
package com.dropbox.core.docscanner_new.activity.views;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.logging.Preconditions;
import app.pageviewer.ItemAdapter;
import app.pageviewer.ListItem;
import app.pageviewer.PagePresenter;
import com.dropbox.core.docscanner_new.DocumentScan;

public class CarouselRecyclerView extends RecyclerView {

    /**
     * Not added to this view; it serves only as a template measured in onLayout to learn how wide
     * one carousel item would be.
     */
    private final ItemLayout itemLayout;
    private final LinearSnapHelper snapHelper;
    private final LinearLayoutManager layoutManager;

    /**
     * -1 means no programmatic scroll is waiting. It is set by requestScrollTo and cleared in
     * onLayout, and onScrolled reads it to suppress selection updates while a scroll is pending.
     */
    int pendingPosition;

    public CarouselRecyclerView(@Nonnull Context context) {
        this(context, null);
    }

    public CarouselRecyclerView(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselRecyclerView(@Nonnull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The only layout manager this view accepts; setLayoutManager below rejects any other
        // instance.
        layoutManager = new LinearLayoutManager(
                Objects.requireNonNull(context),
                RecyclerView.HORIZONTAL,
                false
        );
        itemLayout = new ItemLayout(context);
        snapHelper = new LinearSnapHelper();
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Gives code in this package access to the private layout manager.
     */
    static LinearLayoutManager layoutManagerOf(CarouselRecyclerView view) {
        return view.layoutManager;
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        // Only the manager built in the constructor passes; any other instance, including null,
        // throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(layout == layoutManager);
        super.setLayoutManager(layout);
    }

    @Nullable
    @Override
    public final ItemAdapter getAdapter() {
        return Preconditions.castNullable(ItemAdapter.class, super.getAdapter());
    }

    public final void requestScrollTo(int position) {
        // While layout is frozen, the request is dropped rather than queued.
        if (isLayoutFrozen()) {
            return;
        }
        // Halts any fling in progress so it does not carry on after the new target position is
        // recorded.
        stopScroll();
        pendingPosition = position;
        // The scroll itself happens in onLayout, so a layout pass is requested to get there with
        // current sizes.
        requestLayout();
        awakenScrollBars();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (pendingPosition == -1) {
            return;
        }

        ItemAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        final ItemLayout itemLayout = this.itemLayout;
        // Puts the template item into carousel mode with the host's page count so it measures like
        // a real item under the same bounds. Example: view width 1000 and measured item width 600
        // give an offset of (1000 - 600) / 2 = 200, which centers the item.
        itemLayout.setCarouselMode(true);
        itemLayout.setPagesCount(adapter.getHost().getPages().size());
        itemLayout.measure(
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        int absolutePosition = pendingPosition;
        int absoluteOffset = (viewWidth - itemLayout.getMeasuredWidth()) / 2;

        // Cleared before posting so later layout passes do not post the same scroll again.
        pendingPosition = -1;

        // Posted rather than run inline, so the scroll runs after the current layout pass has
        // finished.
        post(new CarouselScrollTask(this, absolutePosition, absoluteOffset));
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A programmatic scroll is pending, so intermediate scroll positions must not change the
        // selection.
        if (pendingPosition != -1) {
            return;
        }
        updateSelectedPage();
    }

    @SuppressWarnings("ConstantConditions")
    public final void updateSelectedPage() {

        ItemAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        DocumentScan centeredPage = null;
        ItemAdapter scanAdapter = getAdapter();
        LinearLayoutManager layoutManager = this.layoutManager;
        if (scanAdapter != null) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                int centerItemIndex = layoutManager.getPosition(snapView);

                // Search outward from the snapped item for the nearest page.
                l1:
                for (int offset = 0; offset < scanAdapter.getItemCount(); offset++) {
                    for (int sign = -1; sign <= 1; sign += 2) {
                        int index = centerItemIndex + sign * offset;
                        if (index < 0 || index >= scanAdapter.getItemCount()) {
                            continue;
                        }
                        ListItem item = scanAdapter.getItem(index);
                        if (item instanceof PagePresenter) {
                            PagePresenter presenter = (PagePresenter) item;
                            centeredPage = presenter.getPage();
                            break l1;
                        }
                    }
                }
            }
        }

        final DocumentScan selectedPage = adapter.getHost().getSelectedPage();

        // With nothing selected yet, the centered page is adopted, which may itself be null.
        if (selectedPage == null) {
            adapter.getHost().selectPage(centeredPage);
            return;
        }

        if (centeredPage != null && selectedPage == centeredPage) {
            return;
        }

        // Both return -1 when no item is completely visible.
        int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition();

        if (firstVisibleIndex == -1 || lastVisibleIndex == -1) {
            adapter.getHost().selectPage(centeredPage);
            return;
        }

        int selectedPageIndex = adapter.indexOfPage(selectedPage);

        // The current selection is still fully on screen, so it is left alone.
        if (selectedPageIndex >= firstVisibleIndex && selectedPageIndex <= lastVisibleIndex) {
            return;
        }

        // The selection went off the left edge, so the first page item in the visible range is
        // chosen. The else branch picks the last one when it went off the right.
        if (selectedPageIndex < firstVisibleIndex) {
            for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
                @SuppressWarnings("ConstantConditions") ListItem item = adapter.getItem(i);
                if (item instanceof PagePresenter) {
                    PagePresenter presenter = (PagePresenter) item;
                    adapter.getHost().selectPage(presenter.getPage());
                    return;
                }
            }
        } else {
            for (int i = lastVisibleIndex; i >= firstVisibleIndex; i--) {
                @SuppressWarnings("ConstantConditions") ListItem item = adapter.getItem(i);
                if (item instanceof PagePresenter) {
                    PagePresenter presenter = (PagePresenter) item;
                    adapter.getHost().selectPage(presenter.getPage());
                    return;
                }
            }
        }

        // No page item lies in the visible range, so the centered page is used.
        adapter.getHost().selectPage(centeredPage);
    }

}
