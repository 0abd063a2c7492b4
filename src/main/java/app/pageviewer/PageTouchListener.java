package app.pageviewer;

import static app.logging.Preconditions.checkNotNull;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.dropbox.core.docscanner_new.activity.DocumentArrangerPresenter;

/**
 * A {@link View.OnTouchListener} that listens to page touch events and triggers the selection of a
 * page. It also starts a drag if the finger moves while the page is still pressed.
 */
final class PageTouchListener implements View.OnTouchListener {

  final PagePresenter owner;
  final DocumentArrangerPresenter presenter;
  final ItemViewHolder holder;

  PageTouchListener(
      PagePresenter owner, DocumentArrangerPresenter presenter, ItemViewHolder holder) {
    this.owner = owner;
    this.presenter = presenter;
    this.holder = holder;
  }

  /**
   * Returns false so the view still handles the event itself. That keeps its pressed state
   * updating, which the move case reads.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    checkNotNull(view);
    checkNotNull(event);

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // The page is selected on the first touch, before it is known whether the gesture becomes
        // a drag.
        presenter.selectPage(PagePresenter.selectedPageOf(owner));
        break;

      case MotionEvent.ACTION_MOVE:
        // If the view is still pressed after the user moved the finger then this gesture is
        // treated as a drag gesture, so start dragging the holder.
        if (view.isPressed()) {
          // Clearing pressed first means later moves in the same gesture do not start a second
          // drag.
          view.setPressed(false);
          presenter.getActivity().getItemTouchHelper().startDrag(holder);
        }
    }

    return false;
  }
}
