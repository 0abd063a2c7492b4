/*
 * Reports the difference between two padded lists to a RecyclerView update callback. Each list is
 * placeholders, then stored items, then trailing slots. The overlap of both stored ranges is sent
 * as a remove and re-insert. Positions that switch between item and placeholder are sent as change
 * events with a transition payload. Any change in total size is sent last as an insert or remove
 * at the end.
 */
package app.di

import androidx.recyclerview.widget.ListUpdateCallback
import app.paging.PaddedList
import app.paging.PlaceholderTransition
import kotlin.math.max
import kotlin.math.min

object ListDiffDispatcher {

    @JvmStatic
    fun dispatchUpdates(
        oldList: PaddedList,
        newList: PaddedList,
        callback: ListUpdateCallback
    ) {
        // Example: old has 2 placeholders before and 3 stored items, new has 4 and 3, and both
        // have size 10. The overlap is then position 4 only, so one item is removed and
        // re-inserted there.
        val movingDataTypeStart = max(oldList.placeholdersBefore, newList.placeholdersBefore)
        val movingDataTypeEndExclusive = min(
            oldList.placeholdersBefore + oldList.storageCount,
            newList.placeholdersBefore + newList.storageCount
        )
        val movingDataTypeSize = movingDataTypeEndExclusive - movingDataTypeStart
        if (movingDataTypeSize > 0) {
            // the overlapping stored range is removed and inserted again
            callback.onRemoved(movingDataTypeStart, movingDataTypeSize)
            callback.onInserted(movingDataTypeStart, movingDataTypeSize)
        }
        // min and max order the overlap bounds, so the ranges below stay well formed even when the
        // stored ranges do not overlap and the start exceeds the end.
        val oldEndTypeChangeStart = min(movingDataTypeStart, movingDataTypeEndExclusive)
        val oldEndTypeChangeEndExclusive = max(movingDataTypeStart, movingDataTypeEndExclusive)
        // stored range of the old list, clamped to the new list size
        val nullDataStart =
            min(oldList.placeholdersBefore, newList.size)
        val nullDataEnd =
            min(oldList.placeholdersBefore + oldList.storageCount, newList.size)
        val newEndTypeChangeStartExclusive = oldEndTypeChangeEndExclusive
        val newEndTypeChangeEndExclusive = nullDataEnd

        // old items that turn into placeholders
        val firstDiffNullStart = nullDataStart
        val firstDiffNullEnd = oldEndTypeChangeStart
        if (firstDiffNullEnd - firstDiffNullStart > 0) {
            // Continuing the example, old items at positions 2 and 3 lie before the overlap, so
            // two items change to placeholders starting at 2.
            callback.onChanged(firstDiffNullStart, firstDiffNullEnd - firstDiffNullStart, PlaceholderTransition.ITEM_TO_PLACEHOLDER)
        }
        val secDiffNullStart = newEndTypeChangeStartExclusive
        val secDiffNullEnd = newEndTypeChangeEndExclusive
        if (secDiffNullEnd - secDiffNullStart > 0) {
            // This covers old items past the overlap, clamped to the new size; in the example the
            // range 5 to 5 is empty.
            callback.onChanged(secDiffNullStart, secDiffNullEnd - secDiffNullStart, PlaceholderTransition.ITEM_TO_PLACEHOLDER)
        }

        // stored range of the new list, clamped to the old list size
        val nullDataOldStart =
            min(newList.placeholdersBefore, oldList.size)
        val nullDataOldEnd =
            min(newList.placeholdersBefore + newList.storageCount, oldList.size)

        // old placeholders that turn into items
        val thirdDiffNullStart = nullDataOldStart
        val thirdDiffNullEnd = oldEndTypeChangeStart
        if (thirdDiffNullEnd - thirdDiffNullStart > 0) {
            callback.onChanged(thirdDiffNullStart, thirdDiffNullEnd - thirdDiffNullStart, PlaceholderTransition.PLACEHOLDER_TO_ITEM)
        }
        val fourthDiffNullStart = newEndTypeChangeStartExclusive
        val fourthDiffNullEnd = nullDataOldEnd
        if (fourthDiffNullEnd - fourthDiffNullStart > 0) {
            // In the example, new items at positions 5 and 6 were old placeholders, so two
            // positions change to items starting at 5.
            callback.onChanged(fourthDiffNullStart, fourthDiffNullEnd - fourthDiffNullStart, PlaceholderTransition.PLACEHOLDER_TO_ITEM)
        }
        // size change at the end of the list
        val trailingDataDiffCount = newList.size - oldList.size
        if (trailingDataDiffCount > 0) {
            callback.onInserted(oldList.size, trailingDataDiffCount)
        } else if (trailingDataDiffCount < 0) {
            // oldList.size plus a negative difference equals newList.size, so the removed block is
            // exactly the slots past the new end.
            callback.onRemoved(oldList.size + trailingDataDiffCount, -trailingDataDiffCount)
        }
    }
}
