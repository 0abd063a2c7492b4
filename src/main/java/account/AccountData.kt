/*
 * Pairs an Android account with its Wrapper data so pairs can be sorted, ascending by update count
 * and then by time since boot.
 */
package account

import android.accounts.Account

internal data class AccountData(
    val account: Account,
    val data: Wrapper
) : Comparable<AccountData> {
    override fun compareTo(other: AccountData): Int {
        val selectors = arrayOf(UpdateCountSelector, TimeSinceBootSelector)
        // Update count decides first and time since boot only breaks ties, e.g. counts 3 and 3
        // with times 10 and 20 gives -1.
        return selectors.fold(0) { acc, selector ->
            if (acc != 0) return@fold acc
            compareValues(selector(this), selector(other))
        }
    }
}
