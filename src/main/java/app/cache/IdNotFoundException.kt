/*
 * Store error signalling that a requested id was not found.
 */
package app.cache

class IdNotFoundException(
        id: String
) : SharedStoreException("ID not found.")
