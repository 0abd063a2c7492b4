// Stand-in for the native scanner library's page detector (a device library that can't be had):
// it takes the whole frame as the page, and rectifies an outline by sampling the image over the
// four corners (bilinear), which for the whole frame is a plain copy. Corners are fractions of the
// image's width and height, as the app's default outline (the unit square) is.
package com.dropbox.core.docscanner_new;

import java.util.ArrayList;

public final class NewShimPageDetector {
    /** Largest side of the image the detector looks at. */
    public static final int INPUT_SIZE = 256;

    private final NewShimDocumentDetectorType type;

    private NewShimPageDetector(NewShimDocumentDetectorType type) {
        this.type = type;
    }

    /** The model bytes are read by the caller; this detector needs none of them. */
    public static NewShimPageDetector create(NewShimDocumentDetectorType type, byte[] model) {
        return new NewShimPageDetector(type);
    }

    public NewShimDocumentDetectorType getType() {
        return type;
    }

    public int inputWidth() {
        return INPUT_SIZE;
    }

    public int inputHeight() {
        return INPUT_SIZE;
    }

    /** The page outline of an image: its four corners, clockwise from the top left. */
    public NewShimRectifiedFrame detect(NewShimImage image) {
        ArrayList<NewShimPoint2d> corners = new ArrayList<>(4);
        corners.add(new NewShimPoint2d(0, 0));
        corners.add(new NewShimPoint2d(1, 0));
        corners.add(new NewShimPoint2d(1, 1));
        corners.add(new NewShimPoint2d(0, 1));
        return new NewShimRectifiedFrame(corners);
    }

    /** The page inside the outline, straightened to the size of the outline's longer sides. */
    public static NewShimImage rectify(NewShimImage image, NewShimRectifiedFrame frame) {
        NewShimPoint2d tl = inPixels(frame.getCorners().get(0), image);
        NewShimPoint2d tr = inPixels(frame.getCorners().get(1), image);
        NewShimPoint2d br = inPixels(frame.getCorners().get(2), image);
        NewShimPoint2d bl = inPixels(frame.getCorners().get(3), image);
        int outW = Math.max(1, (int) Math.round(Math.max(dist(tl, tr), dist(bl, br))));
        int outH = Math.max(1, (int) Math.round(Math.max(dist(tl, bl), dist(tr, br))));
        int[] src = image.getPixels();
        int[] out = new int[outW * outH];
        for (int y = 0; y < outH; y++) {
            double v = (y + 0.5) / outH;
            for (int x = 0; x < outW; x++) {
                double u = (x + 0.5) / outW;
                double sx = (1 - v) * ((1 - u) * tl.getX() + u * tr.getX()) + v * ((1 - u) * bl.getX() + u * br.getX());
                double sy = (1 - v) * ((1 - u) * tl.getY() + u * tr.getY()) + v * ((1 - u) * bl.getY() + u * br.getY());
                int ix = Math.max(0, Math.min(image.getWidth() - 1, (int) sx));
                int iy = Math.max(0, Math.min(image.getHeight() - 1, (int) sy));
                out[y * outW + x] = src[iy * image.getWidth() + ix];
            }
        }
        return new NewShimImage(outW, outH, out);
    }

    private static NewShimPoint2d inPixels(NewShimPoint2d corner, NewShimImage image) {
        return new NewShimPoint2d(corner.getX() * image.getWidth(), corner.getY() * image.getHeight());
    }

    private static double dist(NewShimPoint2d a, NewShimPoint2d b) {
        return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }
}
