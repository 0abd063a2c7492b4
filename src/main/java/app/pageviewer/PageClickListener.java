package app.pageviewer;

import static app.logging.Preconditions.checkNotNull;

import android.view.View;

import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter;

/**
 * An internal {@link android.view.View.OnClickListener} that listens to page click events and
 * triggers a selection of a page.
 */
final class PageClickListener implements View.OnClickListener {

  final PagePresenter owner;
  final DocumentEditorPresenter presenter;

  PageClickListener(PagePresenter owner, DocumentEditorPresenter presenter) {
    this.owner = owner;
    this.presenter = presenter;
  }

  /**
   * Used only for editor hosts. Every click selects this item's page, even when it is already
   * selected.
   */
  @Override
  public void onClick(View view) {
    checkNotNull(view);
    DocumentScan selectedPage = PagePresenter.selectedPageOf(owner);
    presenter.selectPage(selectedPage);
  }
}
