/*
 * Orders form fields by their y value, smallest first.
 */
package signature.mapping

import api.template.model.FormField

class SignerEntryComparator : Comparator<FormField> {
    override fun compare(a: FormField, b: FormField): Int {
        return compareValues(a.y, b.y)
    }
}
