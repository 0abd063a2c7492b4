/*
 * Maps wire event names to SignatureRequestEvent and provides a shared Json instance set up for
 * tolerant parsing.
 */
package notification2

import kotlinx.serialization.json.Json

// Wire names of the signature request event types.
private val eventTypesByName =
  mapOf(
    "signature_request_signed" to SignatureRequestEvent.SignatureRequestSigned,
    "signature_request_viewed" to SignatureRequestEvent.SignatureRequestViewed,
    "signature_request_declined" to SignatureRequestEvent.SignatureRequestDeclined,
    "signature_request_all_signed" to SignatureRequestEvent.SignatureRequestCompleted
  )

/**
 * Exposes the same private map read-only; the event serializer looks up decoded strings here.
 */
val eventTypes: Map<String, SignatureRequestEvent>
  get() = eventTypesByName

/**
 * Skips unrecognised keys, accepts unquoted strings, and lets null or invalid values fall back to
 * property defaults where those exist.
 */
val serializer: Json =
  Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
  }
