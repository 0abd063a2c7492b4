package analytics.factory;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.w_2;
import com.dropbox.common.android.analytics_impl.debug.EventClickListener;

/**
 * Epoxy data-binding model for an event header row. It binds three layout variables: eventName,
 * isExpanded and onEventExpanded.
 */
public final class EventHeaderBindingModel extends DataBindingEpoxyModel
  implements w_2<DataBindingEpoxyModel.DataBindingHolder>
{
  private String eventName;

  private View.OnClickListener onEventExpandedListener;

  public EventHeaderBindingModel clearEventName() {
    super.u();
    this.eventName = null;
    return this;
  }

  public String toString()
  {
    // isExpanded has no backing field, so it always prints as null.
    return "EventHeaderBindingModel_{eventName=" + this.eventName + ", isExpanded=" + null + ", onEventExpanded=" + this.onEventExpandedListener + "}" + super.toString();
  }

  @Override
  public void x(q_2 object) {
    super.G((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void x(Object object) {
    super.G((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  public boolean equals(Object o)
  {
    if (o == this) return true;
    if (!(o instanceof EventHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    EventHeaderBindingModel that = (EventHeaderBindingModel)o;
    if (this.eventName != null ? !this.eventName.equals(that.eventName) : that.eventName != null) return false;
    // Listeners are compared only by whether one is set. Two models with different listeners still
    // count as equal.
    return (this.onEventExpandedListener != null ? 1 : 0) == (that.onEventExpandedListener != null ? 1 : 0);
  }

  public int hashCode() {
    // Only eventName and whether a listener is set change the hash. The other terms are constants,
    // which keeps it consistent with equals.
    int result = super.hashCode();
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
  protected int k()
  {
    return LayoutIds.view_holder_event_header;
  }

  @Override
  protected void F(ViewDataBinding binding, s_2 previousModel)
  {
    // Without a previous model of this type, every variable is rebound through E.
    if (!(previousModel instanceof EventHeaderBindingModel)) {
      E(binding);
      return;
    }
    EventHeaderBindingModel that = (EventHeaderBindingModel)previousModel;
    // Each variable is rebound only when it differs from the previous model.
    if ((null != this.eventName) ? !this.eventName.equals(that.eventName) : that.eventName != null) binding.n(com.dropbox.common.android.analytics_impl.BR.eventName, this.eventName);
    // The listener is rebound only when its presence changes. A different non-null listener
    // replacing another is not pushed to the binding.
    if ((this.onEventExpandedListener != null ? 1 : 0) != (that.onEventExpandedListener != null ? 1 : 0)) binding.n(com.dropbox.common.android.analytics_impl.BR.onEventExpanded, this.onEventExpandedListener);
  }

  @Override
  protected void E(ViewDataBinding binding) {
    // Every variable must exist in the layout. A false result from n means the variable was not
    // found, and binding stops with an exception.
    if (!binding.n(com.dropbox.common.android.analytics_impl.BR.eventName, this.eventName)) throw new IllegalStateException("The attribute eventName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    // isExpanded is always bound to null.
    if (!binding.n(com.dropbox.common.android.analytics_impl.BR.isExpanded, null)) throw new IllegalStateException("The attribute isExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.n(com.dropbox.common.android.analytics_impl.BR.onEventExpanded, this.onEventExpandedListener)) throw new IllegalStateException("The attribute onEventExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  public void e(n_2 epoxyController) {
    super.e(epoxyController);
    f(epoxyController);
  }

  /**
   * Passes the message y reports if the model changed during binding.
   */
  public void b(int position, DataBindingEpoxyModel.DataBindingHolder object) {
    y(position, "The model was changed during the bind call.");
  }

  /**
   * Passes the message y reports if the model changed after being added to the controller.
   */
  public void a(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    y(position, "The model was changed between being added to the controller and being bound.");
  }

  public EventHeaderBindingModel setExpandedNull() {
    q("null0");
    return this;
  }

  public EventHeaderBindingModel setOnEventExpanded(EventClickListener onEventExpanded) {
    // u() runs before the field changes, as in clearEventName.
    u();
    this.onEventExpandedListener = onEventExpanded;
    return this;
  }

  @Override
  public s_2 p(long id) {
    super.p(id);
    return this;
  }
}
