/*
 * Immutable Mavericks state for the remind-signers screen, holding each signer's checked flag in a
 * map ordered by sortedSignerMap in the current direction.
 */
package app.requestdetails

import com.airbnb.mvrx.MavericksState
import app.model.SignerModel
import app.sorting.sortedSignerMap
import java.util.SortedMap

data class RemindSignersViewState(

    val viewData: SettingsViewEffect = SettingsViewEffect.Idle,
    val checkStatus: SortedMap<SignerModel, Boolean> = sortedSignerMap(emptyMap(), true),
    val requestId: String = "",
    val sortAscending: Boolean = true

    ) : MavericksState {
    /**
     * True for an empty map, because all() holds when there are no values.
     */
    val isAllChecked: Boolean
        get() = checkStatus.values.all { it == true }

    /**
     * Emails of the checked signers, in the map's sort order.
     */
    val selectedSigners: List<String>
        get() = checkStatus.filter { it.value == true }.keys.map { it.signerEmail }

    fun withAllChecked(newValue: Boolean): RemindSignersViewState {
        // mapValues returns a plain Map, so the result is sorted again to keep the ordering and
        // type.
        return copy(checkStatus = sortedSignerMap(checkStatus.mapValues { newValue }, sortAscending))
    }
}
