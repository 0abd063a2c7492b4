package app.pageviewer;

import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;
import com.dropbox.core.docscanner_new.activity.views.PageThumbnailView;

/**
 * Updates the selected state of {@link #view}: the view is selected exactly when the page passed
 * to the callback is the page of {@link #owner}. A new instance is registered for each bound view.
 */
final class PageSelectionObserver extends BaseSelectionPresenter.NoOpPageListener {

  final PagePresenter owner;
  final PageThumbnailView view;

  PageSelectionObserver(PagePresenter owner, PageThumbnailView view) {
    this.owner = owner;
    this.view = view;
  }

  /**
   * Only removal is overridden here. The view ends up selected exactly when the removed page is
   * this item's page.
   */
  @Override
  public void onPageRemoved(DocumentScan pageBeingRemoved) {
    boolean shouldSetSelected = PagePresenter.selectedPageOf(owner) == pageBeingRemoved;
    // An unchanged state skips the setSelected call.
    if (view.isSelected() == shouldSetSelected) {
      // The selected state is already up to date.
      return;
    }
    view.setSelected(shouldSetSelected);
  }
}
