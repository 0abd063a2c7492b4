package app.iap

/**
 * The upgrade activity's own component, kept in its component cache; the upgrade fragment is
 * injected from it.
 */
interface AccountRecord : ConversionResult {
    interface Factory {
        fun create(): AccountRecord
    }
}
