// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** Decodes a source of type T into a resource of type Z. */
public interface ResourceDecoder<T, Z> {
    /** Whether this decoder can decode the source with the given options. */
    boolean handles(T source, Options options) throws IOException;

    /** The decoded resource at the requested size, or null when the source can't be decoded. */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
