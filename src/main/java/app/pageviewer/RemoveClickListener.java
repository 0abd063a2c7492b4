package app.pageviewer;

import static app.logging.Preconditions.checkNotNull;

import android.view.View;

/**
 * An internal {@link android.view.View.OnClickListener} that listens to removal events and triggers
 * removal of a page.
 */
final class RemoveClickListener implements View.OnClickListener {

  final PagePresenter owner;

  RemoveClickListener(PagePresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    checkNotNull(view);
    // Logging comes before removePage, so the event is recorded even if removal throws.
    owner.host.getAnalyticsLogger().onPreviewTappedDelete();
    owner.host.removePage(PagePresenter.selectedPageOf(owner));
  }
}
