/*
 * An RxJava Action that, when run, pushes the captured data into the owner's subject with onNext,
 * so subscribers receive it when the action executes rather than when it is built.
 */
package app.features;

import app.features.gating.FeatureGatingRepositoryData;

public final class ValueRunnable implements io.reactivex.rxjava3.functions.Action {
    public final FeatureDataCache owner;
    public final FeatureGatingRepositoryData value;

    public ValueRunnable(FeatureDataCache owner, FeatureGatingRepositoryData value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        FeatureDataCache owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        FeatureGatingRepositoryData value = this.value;
        // Both captured fields are checked on each run, and a null fails before onNext is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
        owner.getSubject().onNext(value);
    }
}
