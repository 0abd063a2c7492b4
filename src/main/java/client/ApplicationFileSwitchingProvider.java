/*
 * One class backs two bindings, and the index fixed at construction picks which. Index 0 returns
 * the application object from the dependency provider. Any other index returns a file named
 * feature_gating_persistent_root under the context's files directory. The module field is cast to
 * a different type in each branch, so the index and the module must be passed as a matching pair.
 */
package client;

import android.app.Application;
import android.content.Context;

import app.di.GeometryCollectionsKt;
import dependency.DependencyProvider;
import featuregating.FeatureGatingModule;
import inject.Provider;
import app.session.UserAppComponent;

import java.io.File;

public final class ApplicationFileSwitchingProvider implements Provider {
  private final Object module;

  private final DependencyProvider dependencyProvider;

  public final int index;

  public ApplicationFileSwitchingProvider(Object module, DependencyProvider dependencyProvider,
      int index) {
    this.index = index;
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        GeometryCollectionsKt applicationModule = (GeometryCollectionsKt)module;
        UserAppComponent skeletonApplication = (UserAppComponent)dependencyProvider.get();
        // getClass() on a null module throws NullPointerException, so a missing module fails here
        // rather than later.
        applicationModule.getClass();
        return (Object)((Application)skeletonApplication);
      }
      default: {
        FeatureGatingModule featureGatingModule = (FeatureGatingModule)module;
        Context context = (Context)dependencyProvider.get();
        featureGatingModule.getClass();
        // The File constructor only builds the path; it creates nothing on disk.
        return new File(context.getFilesDir(), "feature_gating_persistent_root");
      }
    }
  }
}
