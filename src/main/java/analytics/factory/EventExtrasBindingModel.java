/*
 * Holds one extras string for an Epoxy row and pushes it into the row's data-binding layout on
 * bind. Equality and hash include the string, so Epoxy treats a changed string as a changed row;
 * onMutation in extras() lets Epoxy flag a change made after the model was added.
 */
package analytics.factory;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/** Epoxy data-binding model of an expanded event's extras row; it binds the layout variable extras. */
public final class EventExtrasBindingModel extends DataBindingEpoxyModel {
  private String extras;

  public EventExtrasBindingModel extras(String extras) {
    onMutation();
    this.extras = extras;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.view_holder_event_extas;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the inflated layout declares no extras variable, so binding fails
    // loudly instead of showing an empty row.
    if (!binding.setVariable(com.dropbox.common.android.analytics_impl.BR.extras, this.extras)) throw new IllegalStateException("The attribute extras was not found in the layout.");
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EventExtrasBindingModel && super.equals(o)
        && java.util.Objects.equals(extras, ((EventExtrasBindingModel) o).extras);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + java.util.Objects.hashCode(extras);
  }
}
