package app.download.snackbar;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryActionClickListener
  implements View.OnClickListener
{
  public final Function0 actionButtonClickListener;

  public PrimaryActionClickListener(Function0 actionButtonClickListener)
  {
    this.actionButtonClickListener = actionButtonClickListener;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Reads the listener once and invokes it for every click. The view argument is ignored.
    Function0 listener = actionButtonClickListener;
    Intrinsics.checkNotNullParameter(listener, "$actionButtonClickListener");
    listener.invoke();
  }
}
