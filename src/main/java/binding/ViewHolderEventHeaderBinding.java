package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dropbox.app.hellosign.R;
import com.dropbox.common.android.analytics_impl.BR;

/** Binding of layout view_holder_event_header: an event's name and the arrow that expands its extras. */
public class ViewHolderEventHeaderBinding extends ViewDataBinding {
  public final TextView eventName;
  public final ImageView imageView;

  public ViewHolderEventHeaderBinding(View root) {
    super(root);
    root.setTag(null);
    eventName = root.findViewById(R.id.text);
    imageView = root.findViewById(R.id.image_view);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == BR.eventName) {
      eventName.setText((String) value);
    } else if (variableId == BR.isExpanded) {
      // The header keeps the arrow's rotation that its click gave it.
    } else if (variableId == BR.onEventExpanded) {
      getRoot().setOnClickListener((View.OnClickListener) value);
    } else {
      return false;
    }
    return true;
  }
}
