package app.signing.ui

import app.signing.ui.DefaultSignerValidator.SortableGalveVoModel

/**
 * Ascending input index. Indices are unique within one validate call, so ties never occur.
 */
class OrderComparator : Comparator<SortableGalveVoModel> {
  override fun compare(
    a: SortableGalveVoModel,
    b: SortableGalveVoModel
  ): Int = compareValues(a.order, b.order)
}
