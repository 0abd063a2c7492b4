/*
 * Builds a store configuration covering the master account and the app account. get() reads a
 * shared key and an encoder for each account from four providers. It rejects a null from any of
 * them and passes all four to StoreConfigDsl.create inside a SharedStoreConfigBlock. Every call to
 * get() reads the providers again and builds a new config; the module is held only so get() can
 * confirm it is not null.
 */
package app.di5;

import account.maker.Account2;
import app.cache.Encoder;
import app.cache.SharedDataKey;
import app.cache.StoreConfigDsl;
import app.di.AppModule;
import com.dropbox.common.account_maker.interactor.RealMasterAccount;
import app.accounts.codec.MasterAccountCodec;
import dependency.DependencyProvider;

public final class AccountEncodersFactory implements providers.InstanceFactory {
  public AccountEncodersFactory(AppModule arg1, DependencyProvider<SharedDataKey<RealMasterAccount>> arg2, DependencyProvider<MasterAccountCodec> arg3, DependencyProvider<SharedDataKey<? extends Account2>> arg4, DependencyProvider<Encoder<? extends Account2>> arg5) {
    super();
    this.module = arg1;
    this.masterAccountSharedKeyProvider = arg2;
    this.masterAccountEncoderProvider = arg3;
    this.appAccountSharedKeyProvider = arg4;
    this.appAccountEncoderProvider = arg5;
  }

  @Override
  public Object get() {
    // All four providers are read before any check runs, so a provider that throws ends get()
    // before the module or the values are checked.
    Object masterAccountSharedKey = this.masterAccountSharedKeyProvider.get();
    Object masterAccountEncoder = this.masterAccountEncoderProvider.get();
    Object appAccountSharedKey = this.appAccountSharedKeyProvider.get();
    Object appAccountEncoder = this.appAccountEncoderProvider.get();
    // Calling getClass() on a null module throws NullPointerException, so a factory built without
    // a module fails here.
    this.module.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccountSharedKey, "masterAccountSharedKey");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccountEncoder, "masterAccountEncoder");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAccountSharedKey, "appAccountSharedKey");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAccountEncoder, "appAccountEncoder");
    // The casts strip the generic parameters, so SharedStoreConfigBlock receives raw SharedDataKey
    // and Encoder types, and nothing checks that the app key and the app encoder agree on one
    // Account2 subtype.
    return StoreConfigDsl.create(new SharedStoreConfigBlock(((SharedDataKey)masterAccountSharedKey),
        ((MasterAccountCodec)masterAccountEncoder),
        ((SharedDataKey)appAccountSharedKey),
        ((Encoder)appAccountEncoder)
    ));
  }

  private final AppModule module;
  private final DependencyProvider<SharedDataKey<RealMasterAccount>> masterAccountSharedKeyProvider;
  private final DependencyProvider<MasterAccountCodec> masterAccountEncoderProvider;
  private final DependencyProvider<SharedDataKey<? extends Account2>> appAccountSharedKeyProvider;
  private final DependencyProvider<Encoder<? extends Account2>> appAccountEncoderProvider;
}
