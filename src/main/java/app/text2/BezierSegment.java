package app.text2;

import android.annotation.SuppressLint;
import android.graphics.PointF;

/**
 * Represents a segment of a bezier curve.
 */
public final class BezierSegment {
    /** The bezier curve's first control point. */
    private final PointF controlPoint1;

    /** The bezier curve's second control point. */
    private final PointF controlPoint2;

    /** The bezier curve's vertex point. */
    private final PointF vertex;

    /**
     * The no-argument constructor allocates its own points, so the setters below mutate objects
     * owned by this segment.
     */
    public BezierSegment() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        // The given points are stored without copying, so later changes by the caller show through
        // here and the setters change the caller's objects.
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    /** Returns the bezier curve's first control point. */
    public PointF getControlPoint1() {
        // Returns the stored point itself; changing it changes this segment.
        return controlPoint1;
    }

    /** Returns the bezier curve's second control point. */
    public PointF getControlPoint2() {
        return controlPoint2;
    }

    /** Returns the bezier curve's vertex. */
    public PointF getVertex() {
        return vertex;
    }

    /** Sets the bezier's first control point. */
    public void setControlPoint1(float x, float y) {
        controlPoint1.set(x, y);
    }

    /** Sets the bezier's second control point. */
    public void setControlPoint2(float x, float y) {
        controlPoint2.set(x, y);
    }

    /** Sets the bezier's vertex point. */
    public void setVertex(float x, float y) {
        vertex.set(x, y);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        return String.format(
                "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",

                // Vertex
                vertex.x, vertex.y,

                // Control point 1
                controlPoint1.x, controlPoint1.y,

                // Control point 2
                controlPoint2.x, controlPoint2.y
        );
    }
}
