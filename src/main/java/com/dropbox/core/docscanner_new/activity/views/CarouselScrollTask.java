/*
 * Defers a carousel scroll. The Runnable keeps the view, item position and pixel offset, and run
 * applies them through the view's LinearLayoutManager.
 */
package com.dropbox.core.docscanner_new.activity.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

final class CarouselScrollTask implements Runnable {
  final CarouselRecyclerView view;
  final int position;
  final int offset;

  CarouselScrollTask(@NonNull CarouselRecyclerView carouselRecyclerView, int position, int offset) {
    this.view = carouselRecyclerView;
    this.position = position;
    this.offset = offset;
  }

  @Override
  public final void run() {
    LinearLayoutManager layoutManager = CarouselRecyclerView.layoutManagerOf(this.view);

    // Places the item at position so that it sits offset pixels in from the list's start edge.
    layoutManager.scrollToPositionWithOffset(this.position, this.offset);
  }
}
