/*
 * Contract for anything that supplies a set of item-source keys.
 */
package compose.support

import app.store2.ItemSource

internal interface SubscriptionKeysSource {
    val keys: Set<ItemSource>
}
