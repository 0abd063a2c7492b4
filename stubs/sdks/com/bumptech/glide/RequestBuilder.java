// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/** One request: its model and options, run when it is put into a view or target. */
public class RequestBuilder<TranscodeType> {
    private static final Map<Object, Integer> generations = new WeakHashMap<>();

    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * This stub replaces the whole options object, while Glide's apply merges the given options
     * into those already set.
     */
    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        this.options = requestOptions;
        return this;
    }

    /** Shows the placeholder now and the loaded image (or the error drawable) when it is decoded. */
    public ImageView into(final ImageView view) {
        // Unlike Glide, whose into(ImageView) returns a ViewTarget and picks a crop from the
        // view's scale type, this stub returns the view itself and adds no crop of its own.
        into(new Target<TranscodeType>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(TranscodeType resource, com.bumptech.glide.request.transition.Transition<? super TranscodeType> transition) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }
        }, view);
        return view;
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        into(target, target);
        return target;
    }

    static synchronized void cancel(Object key) {
        Integer generation = generations.get(key);
        generations.put(key, generation == null ? 1 : generation + 1);
    }

    private static synchronized int nextGeneration(Object key) {
        cancel(key);
        return generations.get(key);
    }

    private static synchronized boolean isCurrent(Object key, int generation) {
        Integer current = generations.get(key);
        return current != null && current == generation;
    }

    private void into(final Target<TranscodeType> target, final Object key) {
        // A new request on the same target only bumps the generation, so the older result is
        // dropped silently; Glide would clear the older request, which calls onLoadCleared.
        final int generation = nextGeneration(key);
        target.onLoadStarted(options.getPlaceholder());
        final Object model = this.model;
        if (model == null) {
            target.onLoadFailed(options.getFallbackOrError());
            return;
        }
        if (model instanceof String && isRemote((String) model)) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap bitmap = fetch((String) model);
                main.post(() -> deliver(target, key, generation, bitmap));
            }, "glide-stand-in-fetch").start();
            return;
        }
        // Every local model is decoded right here on the calling thread, whereas Glide decodes
        // local data on a background thread too.
        deliver(target, key, generation, decode(requestManager.context, model));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<TranscodeType> target, Object key, int generation, Bitmap bitmap) {
        if (!isCurrent(key, generation)) {
            return;
        }
        if (bitmap == null) {
            target.onLoadFailed(options.getError());
            return;
        }
        Bitmap transformed = options.transform(bitmap);
        Object resource = transcodeClass == Bitmap.class
                ? transformed
                : new BitmapDrawable(requestManager.context.getResources(), transformed);
        target.onResourceReady((TranscodeType) resource, null);
    }

    private static boolean isRemote(String model) {
        return model.startsWith("http://") || model.startsWith("https://");
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream stream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(stream);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Bitmap decode(Context context, Object model) {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof BitmapDrawable) {
            return ((BitmapDrawable) model).getBitmap();
        }
        if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getAbsolutePath());
        }
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream == null ? null : BitmapFactory.decodeStream(stream);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
