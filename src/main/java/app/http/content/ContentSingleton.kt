package app.http.content

/**
 * An object with no members.
 */
internal object ContentSingleton
