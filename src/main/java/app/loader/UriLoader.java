package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper for a {@link ModelLoader} that converts Strings to Uris and delegates the rest of the
 * loading to the wrapped loader.
 *
 * @param <Data> The type of data the wrapped loader will obtain from {@link Uri}s.
 */
public final class UriLoader<Data> implements ModelLoader<String, Data> {

  /**
   * Every Uri built here is passed to this loader, which decides through its own handles() whether
   * a load is possible.
   */
  private final ModelLoader<Uri, Data> uriLoader;

  /**
   * A factory for building UriLoader for Strings using the provided factory to build the wrapped
   * {@link Uri} loader.
   */
  public static final class StreamFactory
      implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
      // The wrapped loader is whatever the multi-factory supplies for Uri to InputStream, so those
      // Uri loaders also serve plain Strings.
      return new UriLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

  }

  /**
   * A factory for building UriLoader for Strings using the provided factory to build the wrapped
   * {@link Uri} loader.
   */
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(
          multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

  }

  /**
   * A factory for building UriLoader for Strings using the provided factory to build the wrapped
   * {@link Uri} loader.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(
          multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }

  public UriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(String model) {
    // Accepts every String, including null and empty. The real filtering happens in buildLoadData,
    // which returns null when no handled Uri can be made.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = TextUtils.isEmpty(model) ? null
        : model.charAt(0) == '/' ? Uri.fromFile(new File(model))
            : Uri.parse(model);
    // Strings without a scheme are treated as file paths.
    if (uri != null && uri.getScheme() == null) {
      uri = Uri.fromFile(new File(model));
    }

    // Returns null rather than throwing when there is no Uri or the wrapped loader does not handle
    // its scheme.
    return uri == null ? null : uriLoader.handles(uri)
        ? uriLoader.buildLoadData(uri, width, height, options)
        : null;
  }
}
