/*
 * Orders signatures by ascending order value, with null orders sorted first.
 */
package signature.mapping

import api.model.formfield.Signature

class SignatureOrderComparator : Comparator<Signature> {
    override fun compare(a: Signature, b: Signature): Int {
        return compareValues(a.order, b.order)
    }
}
