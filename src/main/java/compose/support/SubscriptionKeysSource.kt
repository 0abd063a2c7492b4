package compose.support

import app.store2.a_2

internal interface SubscriptionKeysSource {
    /**
     * A Set, so each key appears at most once.
     */
    val keys: Set<a_2>
}
