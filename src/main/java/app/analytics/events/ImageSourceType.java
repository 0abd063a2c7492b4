/*
 * Two image sources, camera and gallery; the trailing comma after GALLERY is legal Java.
 */
package app.analytics.events;

public enum ImageSourceType {
    CAMERA,
    GALLERY,
}
