/*
 * Pairs a URL to load with the HTTP headers sent alongside it.
 */
package embedded.signature

data class EmbeddedRequest(val embeddedUrl: String, val headers: Map<String, String>)
