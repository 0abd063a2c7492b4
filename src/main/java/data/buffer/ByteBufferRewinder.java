/*
 * Glide DataRewinder for ByteBuffer data: rewindAndGet sets the position back to 0 and returns the
 * same buffer, so a decoder can read it again from the start, and the limit stays as it was. The
 * Factory makes one rewinder for each buffer.
 */
package data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final Object rewindAndGet() {
        ByteBuffer position = this.buffer;
        // Calls Buffer.position(int) rather than the covariant ByteBuffer override.
        ((Buffer) position).position(0);
        return position;
    }

    /**
     * No resources are held, so cleanup does nothing.
     */
    @Override
    public final void cleanup() {
    }

    public static final class Factory implements DataRewinder.Factory {
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataRewinder build(Object obj) {
            return new ByteBufferRewinder((ByteBuffer) obj);
        }
    }
}
