/*
 * Shared, stateless transformation that hands every resource back unchanged and adds nothing to
 * the key digest.
 */
package image.resource;

import X2.l_2;

import Z2.x_2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements l_2<T> {
    private static final IdentityTransformation INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    /**
     * The single raw instance is returned for any T; this works because the class holds no state.
     */
    public static <T> IdentityTransformation<T> getInstance() {
        return INSTANCE;
    }

    // Hands the resource back unchanged.
    @Override
    public final x_2 a(com.bumptech.glide.d_2 context, x_2 resource, int width, int height) {
        return resource;
    }

    /**
     * No bytes are written to the digest.
     */
    @Override
    public final void b(MessageDigest messageDigest) {
    }
}
