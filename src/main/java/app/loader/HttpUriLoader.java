package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An {@link ModelLoader} that converts {@link Uri}s with a http or https scheme to {@link
 * GlideUrl}s and wraps another loader to handle the actual loading.
 *
 * @param <Data> The type of data that will be loaded from http/https Uris.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Lower-case only and exact, so a Uri whose scheme is written "HTTP" is not handled.
   */
  private static final Set<String> SCHEMES = Collections
      .unmodifiableSet(new HashSet<String>(Arrays.asList("http",
          "https")));

  private final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The whole Uri string, including query and fragment, becomes the GlideUrl.
    GlideUrl glideUrl = new GlideUrl(uri.toString());

    return urlLoader.buildLoadData(glideUrl, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * A Loader Factory for generating ModelLoaders that will convert {@link Uri}s with http or https
   * schemes to {@link GlideUrl}s and wrap the ModelLoader provided by the given
   * multiFactory.
   */
  public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Only InputStream output is offered. The wrapped loader is whatever is registered for
      // GlideUrl to InputStream.
      return new HttpUriLoader<>( multiFactory.build(GlideUrl.class, InputStream.class));
    }

  }
}
