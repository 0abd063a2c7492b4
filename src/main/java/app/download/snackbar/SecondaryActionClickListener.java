package app.download.snackbar;

import android.view.View;

import we.a_2;
import xe.l_2;

public final class SecondaryActionClickListener
  implements View.OnClickListener
{
  public final a_2 actionButtonClickListener;

  public SecondaryActionClickListener(a_2 actionButtonClickListener)
  {
    this.actionButtonClickListener = actionButtonClickListener;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Same behaviour as the primary listener: the wrapped listener's o() runs on every click.
    a_2 listener = actionButtonClickListener;
    l_2.f("$actionButtonClickListener", listener);
    listener.o();
  }
}
