// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
