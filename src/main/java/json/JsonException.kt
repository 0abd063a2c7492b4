package json

/** A JSON value that doesn't have the shape its reader expects. */
class JsonException(message: String) : Exception(message)
