/*
 * Epoxy model for one AccountRow: setters store a click listener, a checkmark flag and three
 * required text attributes, and addTo refuses registration until all three texts were set. The
 * one-argument bind pushes every value into the row through bindRow, while the two-argument bind
 * compares with the previously bound model and calls only the row setters whose value changed.
 * equals and hashCode cover the same fields and count the click listener only as null or non-null.
 * Every setter calls onMutation() first, so Epoxy can report changes made after the model was
 * added.
 */
package account.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.dropbox.common.account_selection.view.AccountRow;

import java.util.BitSet;

public final class AccountRowModel extends EpoxyModel implements GeneratedModel<AccountRow> {
    /**
     * Compared and hashed only by whether it is null, so models that differ only in which non-null
     * listener they hold are equal.
     */
    private View.OnClickListener clickListener;
    private boolean isChecked;
    /**
     * Each StringAttributeData is created once and then updated in place by its setter; binding
     * turns it into text using the row's Context.
     */
    private StringAttributeData avatarContent = new StringAttributeData();
    private StringAttributeData displayName = new StringAttributeData();
    private StringAttributeData email = new StringAttributeData();
    // Required attributes that were set: 1 avatar content, 2 display name, 3 email.
    private final BitSet assignedAttributes = new BitSet(5);

    /**
     * Full bind that sets the listener, email, display name, checkmark and avatar whatever the row
     * showed before; used for a fresh bind and when the previous model is not an AccountRowModel.
     */
    public final void bindRow(AccountRow accountRow) {
        accountRow.setClickListener(this.clickListener);
        StringAttributeData emailData = this.email;
        accountRow.getContext();
        accountRow.setEmail(emailData.toString(accountRow.getContext()));
        StringAttributeData displayNameData = this.displayName;
        accountRow.getContext();
        accountRow.setDisplayName(displayNameData.toString(accountRow.getContext()));
        accountRow.setCheckmarkVisible(this.isChecked);
        StringAttributeData avatarContentData = this.avatarContent;
        accountRow.getContext();
        accountRow.setAvatarContent(avatarContentData.toString(accountRow.getContext()));
    }

    /**
     * Only passes the position and a message to validateStateHasNotChangedSinceAdded(). The row itself is not touched.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, AccountRow obj, int position) {
        AccountRow accountRow = obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs after binding and passes the position, with a message about a change during the bind
     * call, to the same validation that handlePreBind uses.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(AccountRow obj, int position) {
        AccountRow accountRow = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Registers with the controller before checking the required attributes, so a missing
     * setEmail, setDisplayName or setAvatarContent throws IllegalStateException only after
     * super.addTo and addWithDebugValidation have run. Email is checked first, so a model missing
     * all three reports email.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedAttributes;
        if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for setEmail");
        }
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for setDisplayName");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setAvatarContent");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals must agree as well as the fields below.
        if (!(obj instanceof AccountRowModel) || !super.equals(obj)) {
            return false;
        }
        AccountRowModel accountRowModel = (AccountRowModel) obj;
        accountRowModel.getClass();
        if (this.isChecked != accountRowModel.isChecked) {
            return false;
        }
        StringAttributeData avatarContentData = this.avatarContent;
        if (avatarContentData == null ? accountRowModel.avatarContent != null : !avatarContentData.equals(accountRowModel.avatarContent)) {
            return false;
        }
        StringAttributeData displayNameData = this.displayName;
        if (displayNameData == null ? accountRowModel.displayName != null : !displayNameData.equals(accountRowModel.displayName)) {
            return false;
        }
        StringAttributeData emailData = this.email;
        if (emailData == null ? accountRowModel.email != null : !emailData.equals(accountRowModel.email)) {
            return false;
        }
        // The listener part is true when both listeners are null or both are non-null.
        return (this.clickListener == null) == (accountRowModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previousModel) {
        AccountRow accountRow = (AccountRow) obj;
        // With no previous model of this type there is nothing to compare against, so every
        // property is set.
        if (!(previousModel instanceof AccountRowModel)) {
            bindRow(accountRow);
            return;
        }
        AccountRowModel accountRowModel = (AccountRowModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        // The listener is re-set only when it switches between null and non-null; as in equals,
        // swapping one non-null listener for another counts as no change.
        if ((onClickListener == null) != (accountRowModel.clickListener == null)) {
            accountRow.setClickListener(onClickListener);
        }
        StringAttributeData emailData = this.email;
        // Each text attribute is turned into text and set only when it differs from the previous
        // model's; for example, if only the email changed, setEmail is the only text setter called
        // on the row.
        if (emailData == null ? accountRowModel.email != null : !emailData.equals(accountRowModel.email)) {
            StringAttributeData emailValue = this.email;
            accountRow.getContext();
            accountRow.setEmail(emailValue.toString(accountRow.getContext()));
        }
        StringAttributeData displayNameData = this.displayName;
        if (displayNameData == null ? accountRowModel.displayName != null : !displayNameData.equals(accountRowModel.displayName)) {
            StringAttributeData displayNameValue = this.displayName;
            accountRow.getContext();
            accountRow.setDisplayName(displayNameValue.toString(accountRow.getContext()));
        }
        boolean checked = this.isChecked;
        if (checked != accountRowModel.isChecked) {
            accountRow.setCheckmarkVisible(checked);
        }
        StringAttributeData avatarContentData = this.avatarContent;
        StringAttributeData previousAvatarContent = accountRowModel.avatarContent;
        if (avatarContentData == null ? previousAvatarContent != null : !avatarContentData.equals(previousAvatarContent)) {
            StringAttributeData avatarContentValue = this.avatarContent;
            accountRow.getContext();
            accountRow.setAvatarContent(avatarContentValue.toString(accountRow.getContext()));
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        bindRow((AccountRow) obj);
    }

    /**
     * Follows equals: the four constant zero terms add nothing, isChecked adds 1 or 0, each
     * attribute adds its hash or 0 for null, and the listener adds 1 if set; the running value is
     * multiplied by 31 between terms.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.isChecked ? 1 : 0)) * 31;
        StringAttributeData avatarContentData = this.avatarContent;
        int hashCode2 = (hashCode + (avatarContentData != null ? avatarContentData.hashCode() : 0)) * 31;
        StringAttributeData displayNameData = this.displayName;
        int hashCode3 = (hashCode2 + (displayNameData != null ? displayNameData.hashCode() : 0)) * 31;
        StringAttributeData emailData = this.email;
        return ((hashCode3 + (emailData != null ? emailData.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    /**
     * Rows are built in code with the parent's Context; -1 and -2 are MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        AccountRow accountRow = new AccountRow(viewGroup.getContext());
        accountRow.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return accountRow;
    }

    /**
     * Views are created in code by buildView(), so there is no layout id to return. This always throws.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the whole span count makes each row fill a full line in a grid.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Required. Null throws IllegalArgumentException. Like every setter, this calls onMutation() before
     * changing any state.
     */
    public final AccountRowModel setAvatarContent(String str) {
        onMutation();
        // The assigned bit is set before the null check, so it is already set when a null argument
        // throws.
        this.assignedAttributes.set(1);
        if (str == null) {
            throw new IllegalArgumentException("avatarContent cannot be null");
        }
        this.avatarContent.setValue(str);
        return this;
    }

    /**
     * Optional: a model whose setChecked is never called shows no checkmark, since the field
     * starts false.
     */
    public final AccountRowModel setChecked(boolean checked) {
        onMutation();
        this.isChecked = checked;
        return this;
    }

    /**
     * Accepts only AccountClickListener, although the field and the row take any
     * View.OnClickListener.
     */
    public final AccountRowModel setClickListener2(AccountClickListener accountClickListener) {
        onMutation();
        this.clickListener = accountClickListener;
        return this;
    }

    /**
     * Required; sets bit 2, which addTo checks.
     */
    public final AccountRowModel setDisplayName(String str) {
        onMutation();
        this.assignedAttributes.set(2);
        if (str == null) {
            throw new IllegalArgumentException("displayName cannot be null");
        }
        this.displayName.setValue(str);
        return this;
    }

    /**
     * Required; sets bit 3, the first bit addTo checks.
     */
    public final AccountRowModel setEmail(String str) {
        onMutation();
        this.assignedAttributes.set(3);
        if (str == null) {
            throw new IllegalArgumentException("email cannot be null");
        }
        this.email.setValue(str);
        return this;
    }

    @Override
    public final String toString() {
        // EpoxyModel's own toString is appended after the field list.
        return "AccountRowModel_{isChecked_Boolean=" + this.isChecked + ", avatarContent_StringAttributeData=" + this.avatarContent + ", displayName_StringAttributeData=" + this.displayName + ", email_StringAttributeData=" + this.email + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Clears the row's listener on unbind, so a recycled row does not keep calling this model's
     * listener.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((AccountRow) obj).setClickListener(null);
    }
}
