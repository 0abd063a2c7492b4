/*
 * Mutable pair of x and y scale factors, starting at 1 by 1 when built without arguments; setScale
 * replaces both together, and toString renders them as, for example, 2.0x0.5.
 */
package animation;

public final class Scale {
    private float scaleX;
    private float scaleY;

    public Scale() {
        this(1.0f, 1.0f);
    }

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final boolean isIdentity() {
        // Exact float comparison: 0.9999 on either axis counts as not identity.
        return this.scaleX == 1.0f && this.scaleY == 1.0f;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.scaleX);
        sb.append("x");
        sb.append(this.scaleY);
        return sb.toString();
    }
}
