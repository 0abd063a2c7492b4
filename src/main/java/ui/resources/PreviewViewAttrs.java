package ui.resources;

/**
 * Attributes that can be used with a PreviewView.
 */
public final class PreviewViewAttrs {

    /**
     * Indices into the PreviewView array below. Each must equal the position of its attribute
     * there.
     */
    public static final int PreviewView_implementationMode = 0;
    public static final int PreviewView_scaleType = 1;
    public static final int[] PreviewView =
            new int[] {2130969179, 2130969582};
}
