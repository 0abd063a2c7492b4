/*
 * Data binding for an event's extras row. The constructor finds the row's single text view, and
 * setVariable writes the extras string into it.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dropbox.app.hellosign.R;
import com.dropbox.common.android.analytics_impl.BR;

/** Binding of layout view_holder_event_extas: the JSON extras of an expanded event. */
public class ViewHolderEventExtasBinding extends ViewDataBinding {
  public final TextView extras;

  public ViewHolderEventExtasBinding(View root) {
    super(root);
    root.setTag(null);
    // Looks up the view with id text under the root.
    extras = root.findViewById(R.id.text);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Any variable other than extras is reported as not handled by returning false.
    if (variableId != BR.extras) {
      return false;
    }
    // A value that is not a String throws ClassCastException here.
    extras.setText((String) value);
    return true;
  }
}
