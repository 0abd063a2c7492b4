// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads an image's type and EXIF orientation from its first bytes. */
public interface ImageHeaderParser {

    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
