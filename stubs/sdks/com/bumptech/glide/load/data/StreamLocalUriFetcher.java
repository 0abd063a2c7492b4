// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Opens a local uri as InputStream. */
public class StreamLocalUriFetcher extends LocalUriFetcher<InputStream> {
    public StreamLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    protected InputStream open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream stream = contentResolver.openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return stream;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
