/*
 * Used as a UnaryOperator over a list of merge fields: it returns the captured field in place of
 * each element whose name-and-template-id value equals the captured one, and returns every other
 * element unchanged.
 */
package app.viewmodels;

import app.model.MergeFieldModel;
import java.util.function.UnaryOperator;

public final class FieldMerger implements UnaryOperator {
    public final MergeFieldModel field;

    public FieldMerger(final MergeFieldModel mergeFieldModel) {
        this.field = mergeFieldModel;
    }

    @Override
    public final Object apply(final Object o) {
        final MergeFieldModel mergeFieldModel = (MergeFieldModel) o;
        final MergeFieldModel mergeFieldModel2 = this.field;
        // Throws if either field is null, before any key is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mergeFieldModel2, "$mergeField");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mergeFieldModel, "it");
        // The captured field replaces the element with the same name and template id.
        MergeFieldModel mergeFieldModel3;
        // areEqual is null-safe, so two null keys also count as a match. If several elements share
        // the captured key, every one of them is replaced by the same captured instance.
        if (kotlin.jvm.internal.Intrinsics.areEqual( mergeFieldModel.getNameAndTemplateId(),  mergeFieldModel2.getNameAndTemplateId())) {
            mergeFieldModel3 =  mergeFieldModel2;
        }
        else {
            mergeFieldModel3 =  mergeFieldModel;
        }
        return mergeFieldModel3;
    }
}
