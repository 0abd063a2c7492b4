package app.banner

/**
 * The DI module of the application and device analytics properties; its provider classes dereference it and build the providers themselves.
 */
object GlyphLocals
