/*
 * The index fixed at construction picks what the two untyped providers are read as. Index 0 builds
 * a RealSsoRepository from a remote data source and a dispatcher set. Any other index builds a
 * UserScopedRepository from a string and a feature repository. Callers must pass providers of
 * those types in that order, or a cast here fails.
 */
package sso2;

import app.coroutines.DispatcherSet;
import dependency.DependencyProvider;
import app.talrerel.UserScopedRepository;
import app.features.FeatureRepository;
import inject.Provider;

public final class SwitchingProvider implements Provider {
  private final DependencyProvider primaryProvider;

  private final DependencyProvider secondaryProvider;

  public final int index;

  public SwitchingProvider(DependencyProvider primaryProvider,
      DependencyProvider secondaryProvider, int index) {
    this.index = index;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        SsoRemoteDataSource remoteDataSource = (SsoRemoteDataSource)primaryProvider.get();
        DispatcherSet dispatcher = (DispatcherSet)secondaryProvider.get();
        return new RealSsoRepository(remoteDataSource, dispatcher);
      }
      default: {
        String token = (String)primaryProvider.get();
        FeatureRepository talreRel = (FeatureRepository)secondaryProvider.get();
        return new UserScopedRepository(token, talreRel);
      }
    }
  }
}
