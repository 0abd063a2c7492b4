/*
 * Orders the validator's wrapped signers by their original list index, restoring user entry order.
 */
package app.signing.ui

import app.signing.ui.DefaultSignerValidator.SortableEditableSignerModel

class OrderComparator : Comparator<SortableEditableSignerModel> {
  override fun compare(
    a: SortableEditableSignerModel,
    b: SortableEditableSignerModel
  ): Int = compareValues(a.order, b.order)
}
