package app.logging

/** Logger2 under the name most callers import. */
typealias Logger = Logger2
