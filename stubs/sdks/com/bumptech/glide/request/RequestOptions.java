// Stand-in for Glide (com.bumptech.glide), the image loader: a request decodes its model (file, URI,
// resource, bitmap, or an http(s) URL fetched off the main thread), applies the crop options and
// hands the result to its ImageView or target. No caches, pools or animations. Only the members this
// app calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

/** Placeholder, error drawable and crops of a request; each call changes these options. */
public class RequestOptions {
    private Drawable placeholder;
    private Drawable error;
    private Drawable fallback;
    private final List<Transformation> transformations = new ArrayList<>();

    public RequestOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        error = drawable;
        return this;
    }

    public RequestOptions fallback(Drawable drawable) {
        fallback = drawable;
        return this;
    }

    public RequestOptions centerCrop() {
        transformations.add(RequestOptions::centerSquare);
        return this;
    }

    public RequestOptions circleCrop() {
        transformations.add(source -> {
            Bitmap square = centerSquare(source);
            Bitmap result = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = square.getWidth() / 2f;
            new Canvas(result).drawCircle(radius, radius, radius, paint);
            return result;
        });
        return this;
    }

    public RequestOptions transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getError() {
        return error;
    }

    /** For a request without a model: the fallback drawable, else the error drawable. */
    public Drawable getFallbackOrError() {
        return fallback != null ? fallback : error;
    }

    /** Applies the crops in the order they were asked for. */
    public Bitmap transform(Bitmap bitmap) {
        Bitmap result = bitmap;
        for (Transformation transformation : transformations) {
            result = transformation.transform(result);
        }
        return result;
    }

    private static Bitmap centerSquare(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
