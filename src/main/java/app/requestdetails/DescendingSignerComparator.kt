/*
 * Orders signers descending by swapping the arguments to compareValues, so null keys come last.
 */
package app.requestdetails

import app.model.SignerModel
import app.signers.sortKeyOf

internal class DescendingSignerComparator : Comparator<SignerModel> {
    override fun compare(o1: SignerModel, o2: SignerModel): Int {
        return compareValues(sortKeyOf(o2), sortKeyOf(o1))
    }
}
