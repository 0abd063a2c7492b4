package app.signature2

/**
 * A request for an embedded unclaimed draft, which the user finishes in the editor.
 */
interface EmbeddedRequest : SignatureRequestParams
