package app.viewmodels;

import app.model.CCModel;
import java.util.function.UnaryOperator;

/**
 * Returns either the input or the captured model. An input that is not a CCModel throws
 * ClassCastException.
 */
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
        xe.l_2.f("$ccModel",  ccModel2);
        xe.l_2.f("it",  ccModel);
        // The captured model replaces the element with the same role.
        CCModel ccModel3;
        if (xe.l_2.a(ccModel.getRole(),  ccModel2.getRole())) {
            ccModel3 =  ccModel2;
        }
        else {
            // Models with a different role pass through unchanged.
            ccModel3 =  ccModel;
        }
        return ccModel3;
    }
}
