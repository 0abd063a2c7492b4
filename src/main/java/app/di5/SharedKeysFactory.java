/*
 * Provides either the set of names of the master and app account shared keys, or a
 * SignatureSuccessViewModel. Which one depends on the constructor used, since each constructor
 * fixes caseId. The AppModule constructor sets 0. The three-provider constructor sets 1 and stores
 * its third provider in target, which get() later calls like the other two providers.
 */
package app.di5;

import app.di.AppModule;
import analytics.events.EventTracker;
import app.cache.SharedDataKey;
import app.signature.SignatureDraftEditor;
import signature.viewmodel.SignatureSuccessViewModel;
import sign.repository.impl.HsAccountInfoRepository;
import dependency.DependencyProvider;

public final class SharedKeysFactory implements providers.InstanceFactory {
  private final DependencyProvider firstProvider;
  private final DependencyProvider secondProvider;
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public SharedKeysFactory(DependencyProvider first, DependencyProvider second, DependencyProvider target) {
    super();
    // caseId is fixed here rather than passed in, so a factory built this way always takes the
    // default branch of get().
    this.caseId = 1;
    this.firstProvider = first;
    this.secondProvider = second;
    this.target = target;
  }

  public SharedKeysFactory(AppModule appModule0, DependencyProvider first, DependencyProvider second) {
    super();
    // This constructor always yields caseId 0, the key-name set, and target must be an AppModule
    // for the cast in get() to succeed.
    this.caseId = 0;
    this.target = appModule0;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  @Override
  public Object get() {
    int i = this.caseId;
    DependencyProvider second = this.secondProvider;
    DependencyProvider first = this.firstProvider;
    Object target = this.target;
    switch (i) {
      case 0: {
        SharedDataKey masterAccountSharedKey = (SharedDataKey) first.get();
        SharedDataKey appAccountSharedKey = (SharedDataKey) second.get();
        ((AppModule) target).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccountSharedKey, "masterAccountSharedKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAccountSharedKey, "appAccountSharedKey");
        // A set drops duplicates, so if both keys report the same name the result holds one
        // element rather than two.
        return kotlin.collections.SetsKt.setOf(new String[]{masterAccountSharedKey.getName(), appAccountSharedKey.getName()});
      }
      // target is cast to DependencyProvider in this branch, which holds only for factories built
      // with the three-provider constructor.
      default: {
        // Unlike case 0, the three provider values go straight to the view model with no Intrinsics.checkNotNullParameter
        // calls.
        return new SignatureSuccessViewModel(
                ((EventTracker) first.get()),
                ((HsAccountInfoRepository) second.get()),
                ((SignatureDraftEditor)((DependencyProvider) target).get()));
      }
    }
  }
}
