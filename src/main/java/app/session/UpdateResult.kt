package app.session

/** Receives the error that ends a feature-gate update. */
typealias UpdateResult = (Throwable) -> Unit
