/*
 * Provider whose get() builds either a PermissionManagerImpl or a DataCache, chosen by which
 * constructor set the mode. Both modes read the four DependencyProvider fields in the same order,
 * but what each yields differs by mode, as the casts in get() show. The fifth value is a
 * DependencyProvider in mode 0 and a StoreContext in mode 1. Each call fetches fresh values from
 * the providers and builds a new object.
 */
package app.permission;

import android.content.Context;
import app.cache.CacheStore;
import app.cache.DataCache;
import app.cache.StoreConfig;
import app.devicepolicy.AdminStatus;
import app.providers.StoreContext;
import account.AccountRepository;
import analytics.events.EventSink;
import auth3.SafePackageManager;
import checks.NullChecks;
import di.Provider;
import inject.DependencyProvider;

public final class StoreProvider implements Provider {
   /**
    * Set to 0 or 1 by the constructors; get() treats any non-zero value as the DataCache path.
    */
   public final int mode;
   /**
    * First provider: Context in mode 0, AccountRepository in mode 1.
    */
   private final DependencyProvider contextOrStore;
   /**
    * Second provider: EventSink in mode 0, StoreConfig in mode 1.
    */
   private final DependencyProvider configProvider;
   /**
    * Third provider: SafePackageManager in mode 0, CacheStore in mode 1.
    */
   private final DependencyProvider cacheProvider;
   /**
    * Fourth provider: AdminStatus in mode 0, EventSink in mode 1.
    */
   private final DependencyProvider loggerProvider;
   /**
    * Typed as Object because it holds a DependencyProvider in mode 0 and a StoreContext in mode 1;
    * get() casts it according to the mode.
    */
   private final Object sharedProvider;

   /**
    * Mode 0: the providers yield Context, EventSink, SafePackageManager and AdminStatus in that
    * order, and sharedProvider is a DependencyProvider yielding RationaleDialogBuilder.
    */
   public StoreProvider(DependencyProvider contextOrStore, DependencyProvider configProvider, DependencyProvider cacheProvider, DependencyProvider loggerProvider, DependencyProvider sharedProvider) {
      this.mode = 0;
      this.contextOrStore = contextOrStore;
      this.configProvider = configProvider;
      this.cacheProvider = cacheProvider;
      this.loggerProvider = loggerProvider;
      this.sharedProvider = sharedProvider;
   }

   /**
    * Mode 1: the StoreContext is kept directly rather than behind a provider, and get() fails with
    * a NullPointerException if it is null.
    */
   public StoreProvider(StoreContext storeContext, DependencyProvider contextOrStore, DependencyProvider configProvider, DependencyProvider cacheProvider, DependencyProvider loggerProvider) {
      this.mode = 1;
      this.sharedProvider = storeContext;
      this.contextOrStore = contextOrStore;
      this.configProvider = configProvider;
      this.cacheProvider = cacheProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public final Object get() {
      DependencyProvider source;
      DependencyProvider configSource;
      DependencyProvider cacheSource;
      StoreContext storeContext;
      switch (this.mode) {
         case 0:
            source = this.contextOrStore;
            // Providers wired in the wrong order fail here, or at a later cast, with a
            // ClassCastException before any object is built.
            Context context = (Context)source.get();
            configSource = this.configProvider;
            EventSink eventSink = (EventSink)configSource.get();
            cacheSource = this.cacheProvider;
            SafePackageManager packageManager = (SafePackageManager)cacheSource.get();
            source = this.loggerProvider;
            AdminStatus adminStatus = (AdminStatus)source.get();
            DependencyProvider sharedSource = (DependencyProvider)this.sharedProvider;
            RationaleDialogBuilder authState = (RationaleDialogBuilder)sharedSource.get();
            return new PermissionManagerImpl(context, eventSink, packageManager, adminStatus, authState);
         default:
            storeContext = (StoreContext)this.sharedProvider;
            source = this.contextOrStore;
            AccountRepository backingStore = (AccountRepository)source.get();
            configSource = this.configProvider;
            StoreConfig config = (StoreConfig)configSource.get();
            cacheSource = this.cacheProvider;
            CacheStore sharedStoreCache = (CacheStore)cacheSource.get();
            source = this.loggerProvider;
            EventSink analyticsLogger = (EventSink)source.get();
            // A null StoreContext fails here, after all four values are fetched but before
            // DataCache is built.
            storeContext.getClass();
            NullChecks.checkNotNull("backingStore", backingStore);
            NullChecks.checkNotNull("config", config);
            NullChecks.checkNotNull("sharedStoreCache", sharedStoreCache);
            NullChecks.checkNotNull("analyticsLogger", analyticsLogger);
            return new DataCache(backingStore, config, sharedStoreCache, analyticsLogger);
      }
   }
}
