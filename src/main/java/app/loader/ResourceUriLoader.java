package app.loader;

import X2.h_2;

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
   * Matching is exact String equality, so "FILE" is not handled. A Uri without a scheme gives
   * null, which is not in the set, so it is rejected.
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
     * buildLoadData calls this on every request, so each load gets its own fetcher.
     */
    com.bumptech.glide.load.data.d_2<Data> createFetcher(Uri uri);

  }

  private final UriFetcherOpener<Data> opener;

  public ResourceUriLoader(UriFetcherOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, h_2 options) {
    // handles() is not checked here. Callers ask handles() first, as UriLoader does.
    return new LoadData<>(new r3.b_2(uri), opener.createFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * A factory for streams.
   */
  public static final class StreamUriFactory
      implements ModelLoaderFactory<Uri, InputStream>, UriFetcherOpener<InputStream> {

    private final ContentResolver contentResolver;

    public StreamUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The factory is also its own opener, so every loader it builds uses this factory's
      // ContentResolver.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.d_2<InputStream> createFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.n_2(contentResolver, uri);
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
      // Same pattern as StreamUriFactory, with a file-descriptor fetcher.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.d_2<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.i_2(contentResolver, uri);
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
      // Same pattern as StreamUriFactory, with an asset-file-descriptor fetcher.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.d_2<AssetFileDescriptor> createFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.a_2(contentResolver, uri);
    }
  }
}
