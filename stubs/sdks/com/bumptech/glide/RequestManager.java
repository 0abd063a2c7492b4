// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/** Starts requests for one context. */
public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(this, resourceClass);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    /** Stops the target's request and tells it that its resource is gone. */
    public void clear(Target<?> target) {
        if (target != null) {
            RequestBuilder.cancel(target);
            target.onLoadCleared(null);
        }
    }
}
