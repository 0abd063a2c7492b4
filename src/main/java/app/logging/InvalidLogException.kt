/*
 * Runtime exception with the message "Invalid log" whose cause must itself be an
 * InvalidLogException. Logger2.dispatch uses it to rewrap one thrown by a sink.
 */
package app.logging

class InvalidLogException(throwable: InvalidLogException) : RuntimeException("Invalid log", throwable)
