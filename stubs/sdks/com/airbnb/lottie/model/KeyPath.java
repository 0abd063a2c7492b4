// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A path of layer names, with "*" and "**" wildcards, that picks the layers a value callback applies to. */
public class KeyPath {
    private final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = Collections.unmodifiableList(Arrays.asList(keys));
    }

    public List<String> getKeys() {
        return keys;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyPath && keys.equals(((KeyPath) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + "}";
    }
}
