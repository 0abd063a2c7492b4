/*
 * Orders SignerModel values by ascending order value through compareValues.
 */
package app.melravik

import app.model.SignerModel

class SignerStatusComparator<T> : Comparator<SignerModel> {

    override fun compare(first: SignerModel, second: SignerModel): Int {
        return compareValues(first.order, second.order)
    }

}
