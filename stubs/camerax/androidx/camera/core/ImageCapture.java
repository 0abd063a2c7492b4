// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. The camera is a device: a capture's frame is a blank white page.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * The still-capture use case; a capture hands the callback one frame. The stand-in camera's sensor
 * sees a blank white page, which a capture encodes as a JPEG frame.
 */
public final class ImageCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int FRAME_WIDTH = 480;
    private static final int FRAME_HEIGHT = 640;

    private int targetRotation;

    private ImageCapture(Builder builder) {
        this.targetRotation = builder.targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    /** Captures one JPEG frame and hands it to the callback on the executor; fails while not bound to a camera. */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(
                new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        Bitmap page = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        JpegFrame frame = new JpegFrame(ByteBuffer.wrap(jpeg.toByteArray()), System.nanoTime());
        executor.execute(() -> callback.onCaptureSuccess(frame));
    }

    /** Receives the captured frame, or the error. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }

    /** A captured JPEG frame: one plane holding the encoded bytes, upright. */
    private static final class JpegFrame extends Image implements ImageProxy {
        private final ByteBuffer bytes;
        private final long timestamp;
        private boolean closed;

        JpegFrame(ByteBuffer bytes, long timestamp) {
            this.bytes = bytes;
            this.timestamp = timestamp;
        }

        private final class JpegPlane extends Image.Plane implements ImageProxy.PlaneProxy {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                if (closed) throw new IllegalStateException("Image is already closed");
                return bytes;
            }
        }

        private final JpegPlane plane = new JpegPlane();

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return FRAME_WIDTH;
        }

        @Override
        public int getHeight() {
            return FRAME_HEIGHT;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public JpegPlane[] getPlanes() {
            return new JpegPlane[] {plane};
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }
            };
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
