/*
 * Makes a clickable text span that forwards each click to an optional listener, doing nothing when
 * the listener given to the constructor is null.
 */
package app.parcel;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {

  public interface OnLinkClickListener {

    void onLinkClick();
  }

  private LinkSpan.OnLinkClickListener listener;

  public LinkSpan(LinkSpan.OnLinkClickListener clickListener) {
    listener = clickListener;
  }

  @Override
  public final void onClick(View view) {
    LinkSpan.OnLinkClickListener current = listener;
    if (current != null) {
      current.onLinkClick();
    }
  }
}
