/*
 * Orders signers ascending by their sortKeyOf value; compareValues puts null keys first.
 */
package app.requestdetails

import app.model.SignerModel
import app.signers.sortKeyOf

internal class AscendingSignerComparator : Comparator<SignerModel> {
    override fun compare(o1: SignerModel, o2: SignerModel): Int {
        return compareValues(sortKeyOf(o1), sortKeyOf(o2))
    }
}
