// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

/** The parsed header of an animation: its size in pixels, frame range and frame rate. */
public class LottieComposition {
    private final Rect bounds;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;

    LottieComposition(Rect bounds, float startFrame, float endFrame, float frameRate) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    static LottieComposition fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        return new LottieComposition(
                new Rect(0, 0, root.getInt("w"), root.getInt("h")),
                (float) root.optDouble("ip", 0),
                (float) root.optDouble("op", 0),
                (float) root.optDouble("fr", 0));
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    /** Number of frames from the start frame to the end frame. */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /** Length in milliseconds. */
    public float getDuration() {
        return frameRate <= 0 ? 0 : (endFrame - startFrame) / frameRate * 1000f;
    }

    @Override
    public String toString() {
        return "LottieComposition " + bounds.width() + "x" + bounds.height() + ", frames " + startFrame + "-" + endFrame;
    }
}
