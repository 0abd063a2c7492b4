// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie;

/** The animatable properties a value callback can override. */
public interface LottieProperty {
    Integer COLOR = 1;
    Integer STROKE_COLOR = 2;
}
