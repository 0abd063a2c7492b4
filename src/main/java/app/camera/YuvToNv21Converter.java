/*
 * Packs a three-plane YUV_420_888 frame into one NV21 array: full-resolution luma first, then
 * quarter-resolution chroma interleaved as V,U pairs. Row and pixel strides are honoured, so
 * padded or interleaved plane layouts produce the same tightly packed output.
 */
package app.camera;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts a CameraX ImageProxy in YUV_420_888 format, which uses 3 planes,
 * to an NV21-formatted byte array.
 */
public final class YuvToNv21Converter {
    public static byte[] toNv21(ImageProxy image) {
        ImageProxy.PlaneProxy imageYPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy imageUPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy imageVPlane = image.getPlanes()[2];

        ByteBuffer yBuffer = imageYPlane.getBuffer();
        ByteBuffer uBuffer = imageUPlane.getBuffer();
        ByteBuffer vBuffer = imageVPlane.getBuffer();
        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        // Y plane size plus room for the interleaved chroma samples.
        int ySize = yBuffer.remaining();
        // Width times height for Y plus half that for the 2x2-subsampled V and U: 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        int size = image.getWidth() * image.getHeight() + image.getWidth() * image.getHeight() / 2;
        byte[] nv21 = new byte[size];

        // U and V are swapped for NV21
        int position = 0;
        // Each row copies width bytes and then skips padding: with width 640 and row stride 704,
        // the position moves back 640 and forward 704 to the next row start. Capping at ySize
        // keeps the final row, whose padding may be absent, from moving the position past the
        // limit.
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            ((Buffer) yBuffer).position(
                    Math.min(ySize, yBuffer.position() - image.getWidth() + imageYPlane.getRowStride()));
        }
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = imageVPlane.getRowStride();
        int uRowStride = imageUPlane.getRowStride();
        int vPixelStride = imageVPlane.getPixelStride();
        int uPixelStride = imageUPlane.getPixelStride();
        // Interleave V and U samples row by row.
        byte[] savePixelsV = new byte[vRowStride];
        byte[] savePixelsU = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            vBuffer.get(savePixelsV, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(savePixelsU, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vPosition = 0;
            int uPosition = 0;
            // Pixel stride steps over samples of the other plane: with stride 2 indices 0, 2, 4
            // are read, and with stride 1 they are consecutive.
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = savePixelsV[vPosition];
                nv21[position++] = savePixelsU[uPosition];
                vPosition += vPixelStride;
                uPosition += uPixelStride;
            }
        }
        return nv21;
    }
}
