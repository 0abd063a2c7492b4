package app.di;

/**
 * The application module behind the factories that hand out the Application and the app's
 * preferences; they check that it is present before they build.
 */
public final class GeometryCollectionsKt {
}
