/*
 * Used as a UnaryOperator over a list of editable signers: it returns the captured signer in place
 * of any element whose display name equals the captured signer's display name, and returns other
 * elements unchanged.
 */
package app.viewmodels;

import app.galvevo.EditableSignerModel;
import java.util.function.UnaryOperator;

public final class SignerMerger implements UnaryOperator
{
    public final EditableSignerModel signer;
    
    public SignerMerger(final EditableSignerModel editableSignerModel) {
        this.signer = editableSignerModel;
    }
    
    @Override
    public final Object apply(final Object o) {
        final EditableSignerModel editableSignerModel = (EditableSignerModel)o;
        final EditableSignerModel editableSignerModel2 = this.signer;
        // Throws if either signer is null, before any display name is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editableSignerModel2, "$signer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editableSignerModel, "it");
        // The captured signer replaces the element with the same display name.
        EditableSignerModel editableSignerModel3;
        // The match uses only the display name, so two different signers with the same name are
        // both replaced by the captured one. Because areEqual is null-safe, null names also match
        // each other.
        if (kotlin.jvm.internal.Intrinsics.areEqual(editableSignerModel.getDisplayName(),  editableSignerModel2.getDisplayName())) {
            editableSignerModel3 = editableSignerModel2;
        }
        else {
            editableSignerModel3 = editableSignerModel;
        }
        return editableSignerModel3;
    }
}
