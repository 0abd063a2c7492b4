/*
 * Epoxy data-binding model for an event header row. It holds an event name and a click listener,
 * pushes them into the layout's binding variables, and takes part in Epoxy's diffing through
 * equals and hashCode. Each method that changes a field calls onMutation() first, so Epoxy can
 * detect changes made after the model was added. When the view is rebound over a previous model of
 * the same type, only variables that differ are set again. The isExpanded variable is bound to
 * null in every full bind.
 */
package analytics.factory;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dropbox.common.android.analytics_impl.debug.EventClickListener;

public final class EventHeaderBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
  private String eventName;

  /**
   * The setter takes an EventClickListener, which must therefore be a View.OnClickListener. Only
   * whether the listener is present counts in equals, hashCode and partial rebinding, not which
   * listener it is.
   */
  private View.OnClickListener onEventExpandedListener;

  public EventHeaderBindingModel clearEventName() {
    super.onMutation();
    this.eventName = null;
    return this;
  }

  public String toString()
  {
    // isExpanded is printed as null because the model keeps no such field.
    return "EventHeaderBindingModel_{eventName=" + this.eventName + ", isExpanded=" + null + ", onEventExpanded=" + this.onEventExpandedListener + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  public boolean equals(Object o)
  {
    if (o == this) return true;
    if (!(o instanceof EventHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    EventHeaderBindingModel that = (EventHeaderBindingModel)o;
    if (this.eventName != null ? !this.eventName.equals(that.eventName) : that.eventName != null) return false;
    // Listeners are compared only as null versus non-null. Replacing one non-null listener with
    // another therefore does not make two models unequal.
    return (this.onEventExpandedListener != null ? 1 : 0) == (that.onEventExpandedListener != null ? 1 : 0);
  }

  public int hashCode() {
    int result = super.hashCode();
    // The constant terms add nothing that varies. Only super.hashCode(), eventName and the
    // presence of a listener change the result, which keeps the hash consistent with equals.
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + ((this.eventName != null) ? this.eventName.hashCode() : 0);
    result = 31 * result + 0;
    result = 31 * result + (this.onEventExpandedListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout()
  {
    return LayoutIds.view_holder_event_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel)
  {
    // Without a previous model of this type, every variable is rebound through setDataBindingVariables(binding).
    if (!(previousModel instanceof EventHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    EventHeaderBindingModel that = (EventHeaderBindingModel)previousModel;
    // Null-safe comparison: eventName is set again only when its value differs from the previous
    // model's.
    if ((null != this.eventName) ? !this.eventName.equals(that.eventName) : that.eventName != null) binding.setVariable(com.dropbox.common.android.analytics_impl.BR.eventName, this.eventName);
    // The listener is set again only when its presence changes, matching how equals treats it.
    if ((this.onEventExpandedListener != null ? 1 : 0) != (that.onEventExpandedListener != null ? 1 : 0)) binding.setVariable(com.dropbox.common.android.analytics_impl.BR.onEventExpanded, this.onEventExpandedListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Every variable must exist in the layout. A false result from setVariable means the variable was not
    // found, and binding stops with an exception.
    if (!binding.setVariable(com.dropbox.common.android.analytics_impl.BR.eventName, this.eventName)) throw new IllegalStateException("The attribute eventName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    // isExpanded always receives null. The layout must still declare it, or binding throws.
    if (!binding.setVariable(com.dropbox.common.android.analytics_impl.BR.isExpanded, null)) throw new IllegalStateException("The attribute isExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(com.dropbox.common.android.analytics_impl.BR.onEventExpanded, this.onEventExpandedListener)) throw new IllegalStateException("The attribute onEventExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Passes the message validateStateHasNotChangedSinceAdded reports if the model changed during binding.
   */
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passes the message validateStateHasNotChangedSinceAdded reports if the model changed after being added to the controller.
   */
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public EventHeaderBindingModel setExpandedNull() {
    // Only sets the Epoxy id "null0"; nothing is stored for isExpanded.
    id("null0");
    return this;
  }

  public EventHeaderBindingModel eventName(String eventName) {
    onMutation();
    this.eventName = eventName;
    return this;
  }

  public EventHeaderBindingModel setOnEventExpanded(EventClickListener onEventExpanded) {
    // onMutation() runs before the field changes, as in clearEventName.
    onMutation();
    this.onEventExpandedListener = onEventExpanded;
    return this;
  }

  @Override
  public EventHeaderBindingModel id(long id) {
    // Narrows the return type so chained calls keep the EventHeaderBindingModel type.
    super.id(id);
    return this;
  }
}
