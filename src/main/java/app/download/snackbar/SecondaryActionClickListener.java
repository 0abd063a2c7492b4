package app.download.snackbar;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryActionClickListener
  implements View.OnClickListener
{
  public final Function0 actionButtonClickListener;

  public SecondaryActionClickListener(Function0 actionButtonClickListener)
  {
    this.actionButtonClickListener = actionButtonClickListener;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Same behaviour as the primary listener: the wrapped listener is invoked on every click.
    Function0 listener = actionButtonClickListener;
    Intrinsics.checkNotNullParameter(listener, "$actionButtonClickListener");
    listener.invoke();
  }
}
