package app.download.snackbar;

import android.view.View;

import we.a_2;
import xe.l_2;

public final class PrimaryActionClickListener
  implements View.OnClickListener
{
  public final a_2 actionButtonClickListener;

  public PrimaryActionClickListener(a_2 actionButtonClickListener)
  {
    this.actionButtonClickListener = actionButtonClickListener;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Reads the listener once and calls o() on it for every click. The view argument is ignored.
    a_2 listener = actionButtonClickListener;
    l_2.f("$actionButtonClickListener", listener);
    listener.o();
  }
}
