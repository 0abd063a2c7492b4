/*
 * Each get() reads four providers: system services, build info, the header provider and the
 * interceptor scopes. It passes them to the static HttpClientFactory.create, so every call yields
 * a newly created result. Nothing is cached here, so any sharing of clients has to come from the
 * scoping of the providers or from the factory itself.
 */
package client;

import auth.HttpHeaderProvider;
import app.auth6.Scopes;
import build.BuildInfo;
import dependency.DependencyProvider;
import app.devicepolicy.SystemServices;
import inject.Provider;
import notify.HttpClientFactory;

public final class HttpClientFactoryProvider implements Provider {
  private final DependencyProvider<SystemServices> androidComponentProvider;

  private final DependencyProvider<BuildInfo> buildInfoProvider;

  private final DependencyProvider<HttpHeaderProvider> httpHeaderProvider;

  private final DependencyProvider<Scopes> okHttpInterceptorsProvider;

  public HttpClientFactoryProvider(DependencyProvider<SystemServices> androidComponentProvider,
      DependencyProvider<BuildInfo> buildInfoProvider,
      DependencyProvider<HttpHeaderProvider> httpHeaderProvider,
      DependencyProvider<Scopes> okHttpInterceptorsProvider) {
    this.androidComponentProvider = androidComponentProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.httpHeaderProvider = httpHeaderProvider;
    this.okHttpInterceptorsProvider = okHttpInterceptorsProvider;
  }

  @Override
  public Object get() {
    SystemServices androidComponent = androidComponentProvider.get();
    BuildInfo buildInfo = buildInfoProvider.get();
    HttpHeaderProvider httpHeaderProvider = this.httpHeaderProvider.get();
    Scopes okHttpInterceptors = okHttpInterceptorsProvider.get();
    // The arguments are passed in a different order from the reads, with build info last.
    // Reordering them would pair values with the wrong parameters of create.
    return (Object)HttpClientFactory.create(androidComponent, httpHeaderProvider,
        okHttpInterceptors, buildInfo);
  }
}
