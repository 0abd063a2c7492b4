/*
 * Maps each export format to its file extension, with and without a leading dot. JPEG uses jpg, so
 * its getExtensionWithDot returns .jpg.
 */
package app.docgen;

public enum ExportFormat {
    PDF("pdf"),
    PNG("png"),
    JPEG("jpg");

    private final String mExtension;

    ExportFormat(String mExtension) {
        this.mExtension = mExtension;
    }

    public String getExtension() {
        return this.mExtension;
    }

    public String getExtensionWithDot() {
        return "." + this.mExtension;
    }
}
