/*
 * Glide Resource over an in-memory byte array: the size reported to Glide is the array length, and
 * get() returns the same array that was passed in.
 */
package data.buffer;

import com.bumptech.glide.load.engine.Resource;
import com.google.common.base.Preconditions;

public final class ByteArrayFetcher implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayFetcher(byte[] bytes) {
        // Rejects null up front with NullPointerException.
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    /**
     * Nothing is pooled, so recycling does nothing and the array is left to garbage collection.
     */
    @Override
    public final void recycle() {
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }
}
