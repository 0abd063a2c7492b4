package actionsheet;

/**
 * Immutable holder for the color value passed with the illustration key path.
 */
public final class ColorResource {
    public final int colorRes;

    public ColorResource(int colorRes) {
        super();
        this.colorRes = colorRes;
    }
}
