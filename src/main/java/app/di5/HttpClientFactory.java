/*
 * Creates the HTTP client component. get() passes system services, a new AuthComponent, scopes and
 * build info to the builder that ClientComponentFactory.create() returns. Each call reads the
 * three providers, checks them and the module for null, and builds a fresh component.
 */
package app.di5;

import app.auth6.AuthComponent;
import app.auth6.Scopes;
import app.devicepolicy.SystemServices;
import app.di.AppModule;
import app.auth6.ClientComponentFactory;
import build.BuildInfo;
import dependency.DependencyProvider;

public final class HttpClientFactory implements providers.InstanceFactory {
  /**
   * The parameter names differ from the fields they fill: androidComponent goes to
   * systemServicesProvider and okHttpInterceptors goes to scopesProvider. The null-check messages
   * in get() use the parameter names.
   */
  public HttpClientFactory(AppModule arg1, DependencyProvider<SystemServices> androidComponent, DependencyProvider<BuildInfo> buildInfo,
                           DependencyProvider<Scopes> okHttpInterceptors) {
    super();
    this.module = arg1;
    this.systemServicesProvider = androidComponent;
    this.buildInfoProvider = buildInfo;
    this.scopesProvider = okHttpInterceptors;
  }

  @Override
  public Object get() {
    Object androidComponent = this.systemServicesProvider.get();
    Object buildInfo = this.buildInfoProvider.get();
    Object okHttpInterceptors = this.scopesProvider.get();
    this.module.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpInterceptors, "okHttpInterceptors");
    // The builder takes system services, then auth, then scopes, then build info, which is not the
    // order the providers are read in, where build info comes second.
    return ClientComponentFactory.create().create(((SystemServices)androidComponent),
        new AuthComponent(),
        ((Scopes)okHttpInterceptors),
        ((BuildInfo)buildInfo)
    );
  }

  private final AppModule module;
  private final DependencyProvider<SystemServices> systemServicesProvider;
  private final DependencyProvider<BuildInfo> buildInfoProvider;
  private final DependencyProvider<Scopes> scopesProvider;
}
