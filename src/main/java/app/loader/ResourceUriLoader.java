/*
 * Lets Glide load local Uris whose scheme is file, android.resource or content. handles() accepts
 * only those schemes, and buildLoadData() keys the load on the Uri and gets a fetcher from a
 * UriFetcherOpener. Each of the three nested factories is both a ModelLoaderFactory and the
 * opener. Its build() returns a loader that calls back into that same factory, whose createFetcher
 * opens the Uri through its ContentResolver as an InputStream, ParcelFileDescriptor or
 * AssetFileDescriptor.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.signature.ObjectKey;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A ModelLoader that loads local Uris (file, android.resource, content) using a fetcher opened
 * for the Uri.
 *
 * @param <Data> The type of data that will be retrieved from the local Uris.
 */
public final class ResourceUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * The lookup is an exact string match, so a Uri whose getScheme() returns null, or whose scheme
   * differs only in case, is not handled.
   */
  private static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<String>(Arrays.asList(ContentResolver.SCHEME_FILE,
          ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

  /**
   * Opens a fetcher for a local Uri.
   *
   * @param <Data> The type of data returned for the local Uri.
   */
  public interface UriFetcherOpener<Data> {

    /**
     * Called once for every buildLoadData call; it only creates the fetcher, and Glide reads the
     * data later through that fetcher's loadData.
     */
    DataFetcher<Data> createFetcher(Uri uri);

  }

  /**
   * The opener fixes the data type this loader yields; the nested factories pass themselves in
   * here.
   */
  private final UriFetcherOpener<Data> opener;

  public ResourceUriLoader(UriFetcherOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The source key is built from the Uri alone, so width, height and options do not affect it
    // and this loader ignores them.
    return new LoadData<>(new ObjectKey(uri), opener.createFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    // buildLoadData does not check the scheme itself; it relies on Glide having called handles()
    // first.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * A factory for streams.
   */
  public static final class StreamUriFactory
      implements ModelLoaderFactory<Uri, InputStream>, UriFetcherOpener<InputStream> {

    private final ContentResolver contentResolver;

    /**
     * One resolver serves every fetcher this factory opens, including those opened through loaders
     * it has already built.
     */
    public StreamUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // multiFactory is not consulted; the loader is built around this factory, which acts as its
      // opener.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public DataFetcher<InputStream> createFetcher(Uri uri) {
      // The fetcher streams the Uri's contents through the resolver given to this factory.
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * A factory for parcel file descriptors.
   */
  public static final class ParcelFileDescriptorUriFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
      UriFetcherOpener<ParcelFileDescriptor> {

    private final ContentResolver contentResolver;

    public ParcelFileDescriptorUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // As with streams, each call returns a new loader that opens fetchers through this factory.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      // The fetcher yields a ParcelFileDescriptor for the Uri through this factory's resolver.
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * A Factory for opening AssetFileDescriptors from file:, android.resource:, content: Uris.
   */
  public static final class AssetFileDescriptorUriFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
      UriFetcherOpener<AssetFileDescriptor> {

    private final ContentResolver contentResolver;

    public AssetFileDescriptorUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // Each call returns a new loader that uses this factory as its opener; multiFactory is not
      // used.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      // The fetcher yields an AssetFileDescriptor for the Uri through this factory's resolver.
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }
}
