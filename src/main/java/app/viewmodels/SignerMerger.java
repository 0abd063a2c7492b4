package app.viewmodels;

import app.galvevo.GalveVoModel;
import java.util.function.UnaryOperator;

/**
 * Returns either the input or the captured signer. An input that is not an GalveVoModel
 * throws ClassCastException at the cast.
 */
public final class SignerMerger implements UnaryOperator
{
    public final GalveVoModel signer;
    
    public SignerMerger(final GalveVoModel galveVoModel) {
        this.signer = galveVoModel;
    }
    
    @Override
    public final Object apply(final Object o) {
        final GalveVoModel galveVoModel = (GalveVoModel)o;
        final GalveVoModel galveVoModel2 = this.signer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galveVoModel2, "$signer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galveVoModel, "it");
        // The captured signer replaces the element with the same display name.
        GalveVoModel galveVoModel3;
        if (kotlin.jvm.internal.Intrinsics.areEqual(galveVoModel.getDisplayName(),  galveVoModel2.getDisplayName())) {
            galveVoModel3 = galveVoModel2;
        }
        else {
            // Signers with a different display name pass through as the same object.
            galveVoModel3 = galveVoModel;
        }
        return galveVoModel3;
    }
}
