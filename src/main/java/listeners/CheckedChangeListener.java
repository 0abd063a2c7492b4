/*
 * Forwards each check change to the owner's signer callback, together with the signer model bound
 * when the listener was created.
 */
package listeners;

import android.widget.CompoundButton;

import app.model.SignerModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final SignerViewHolder owner;

  public final SignerModel setting;

  public CheckedChangeListener(SignerViewHolder owner, SignerModel setting) {
    this.owner = owner;
    this.setting = setting;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The callback is fetched on each change, so a callback replaced on the owner takes effect.
    // The button argument is ignored.
    this.owner.getOnSignerCheckChanged().invoke(this.setting, isChecked);
  }
}
