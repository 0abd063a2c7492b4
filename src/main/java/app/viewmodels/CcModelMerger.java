/*
 * Used as a UnaryOperator over a list of CC models: it returns the captured model in place of any
 * element whose role equals the captured model's role, and returns every other element unchanged.
 */
package app.viewmodels;

import app.model.CCModel;
import java.util.function.UnaryOperator;

public final class CcModelMerger implements UnaryOperator
{
    public final CCModel ccModel;
    
    public CcModelMerger(final CCModel ccModel) {
        this.ccModel = ccModel;
    }
    
    @Override
    public final Object apply(final Object o) {
        final CCModel ccModel = (CCModel)o;
        final CCModel ccModel2 = this.ccModel;
        // Both checks throw if either model is null, before any role is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ccModel2, "$ccModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ccModel, "it");
        // The captured model replaces the element with the same role.
        CCModel ccModel3;
        // areEqual is null-safe, so two null roles count as a match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(ccModel.getRole(),  ccModel2.getRole())) {
            ccModel3 =  ccModel2;
        }
        else {
            ccModel3 =  ccModel;
        }
        return ccModel3;
    }
}
