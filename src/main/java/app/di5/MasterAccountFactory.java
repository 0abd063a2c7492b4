package app.di5;

import com.dropbox.common.account_maker.interactor.RealMasterAccount;

import app.cache.SharedDataKey;
import app.di.AppModule;
import app.signing.SigningModule;
import di.ComponentModule;

/**
 * caseId 0 gives a SharedDataKey for RealMasterAccount and 1 a restrictions helper. Any other
 * value gives kotlin.collections.SetsKt.emptySet().
 */
public final class MasterAccountFactory implements providers.InstanceFactory {
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public MasterAccountFactory(int i, Object target) {
    super();
    this.caseId = i;
    this.target = target;
  }

  @Override
  public Object get() {
    switch(this.caseId) {
      // Each call creates a new SharedDataKey with the same class and name.
      case 0: {
        ((AppModule)this.target).getClass();
        return new SharedDataKey<>(RealMasterAccount.class, "app.master_account");
      }
      case 1: {
        return ((ComponentModule) this.target).createRestrictionsHelper();
      }
      default:
        ((SigningModule) this.target).getClass();
        return kotlin.collections.SetsKt.emptySet();
    }
  }
}
