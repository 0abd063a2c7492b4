/*
 * An exception that carries only a text message, with no cause.
 */
package app.negotiation

class MessageException(message: String) : Exception(message)
