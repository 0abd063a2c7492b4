/*
 * Asks an ordered list of image header parsers, one after another, for an image's orientation or
 * its image type. It returns the first answer that is not "unknown", which is -1 for orientation
 * and ImageType.UNKNOWN for type. The source can be an InputStream, a ByteBuffer or a rewindable
 * parcel file descriptor. Between parsers the source is put back at its start, by stream reset,
 * buffer rewind or descriptor rewind in a finally block, so each parser reads the header from its
 * first byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {
    /**
     * Returns -1 for a null stream, an empty list, or when every parser gives -1. Example: with
     * parsers [A, B], A reads and gives -1, the stream resets, then B reads from the start and
     * gives 6, so 6 is returned.
     */
    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // The loop below needs mark/reset, so a stream without it is wrapped in a buffered stream
        // backed by arrayPool, and every later read goes through that wrapper.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read by each parser before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation;
            try {
                orientation = ((ImageHeaderParser) list.get(i)).getOrientation(inputStream, arrayPool);
            } finally {
                // Reset sits in finally so the stream returns to the mark even when a parser
                // throws. If a parser read past the mark limit, reset itself may throw
                // IOException.
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Works the same way as the stream-based getOrientation, but the first parser whose type is
     * not UNKNOWN wins. A null stream or no match gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read by each parser before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type;
            try {
                type = ((ImageHeaderParser) list.get(i)).getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Needs no mark, because the buffer is rewound after each parser. A null buffer gives UNKNOWN
     * without any parser being asked.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(byteBuffer);
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Each parser gets a fresh buffered FileInputStream over the descriptor, opened right after
     * rewindAndGet so reading starts at the file's beginning. In finally, the wrapper's pooled
     * buffer is released and the descriptor is rewound again, which leaves it at the start for the
     * next parser or the caller. Returns -1 when no parser finds an orientation.
     */
    public static int getOrientation(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            RecyclableBufferedInputStream recyclableBufferedInputStream = null;
            int orientation;
            try {
                recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
            } finally {
                // The wrapper is still null if rewinding or opening failed, and then release is
                // skipped.
                if (recyclableBufferedInputStream != null) {
                    recyclableBufferedInputStream.release();
                }
                parcelFileDescriptorRewinder.rewindAndGet();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Type lookup with the same open, release and rewind steps for each parser; returns UNKNOWN
     * when no parser recognises the data.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            RecyclableBufferedInputStream recyclableBufferedInputStream = null;
            ImageHeaderParser.ImageType type;
            try {
                recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                type = imageHeaderParser.getType(recyclableBufferedInputStream);
            } finally {
                if (recyclableBufferedInputStream != null) {
                    recyclableBufferedInputStream.release();
                }
                parcelFileDescriptorRewinder.rewindAndGet();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
