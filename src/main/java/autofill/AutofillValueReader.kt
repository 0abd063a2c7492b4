/*
 * Thin wrappers over ViewStructure and AutofillValue that read a value's kind or text and set
 * autofill ids, hints and types.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValueReader {
    fun getAutofillIdOf(structure: ViewStructure) = structure.autofillId
    fun isDateValue(value: AutofillValue) = value.isDate
    fun isListValue(value: AutofillValue) = value.isList
    fun isTextValue(value: AutofillValue) = value.isText
    fun isToggleValue(value: AutofillValue) = value.isToggle
    fun setHints(structure: ViewStructure, autofillHints: Array<String>) = structure.setAutofillHints(autofillHints)
    /**
     * Assigns a virtual child id under the given parent AutofillId.
     */
    fun setAutofillIdOf(structure: ViewStructure, parent: AutofillId, viewId: Int) = structure.setAutofillId(parent, viewId)
    fun setType(structure: ViewStructure, autofillType: Int) = structure.setAutofillType(autofillType)
    /**
     * Call only after isTextValue returns true, since the platform throws IllegalStateException
     * for non-text values.
     */
    fun getText(value: AutofillValue): CharSequence = value.textValue
}
