/*
 * Thin wrappers that build a ViewStructure's child tree and set its ids and dimensions.
 */
package autofill

import android.view.ViewStructure

object ViewStructureWriter {
    /**
     * Adds to the existing child count and returns the index of the first new slot.
     */
    fun addChildren(structure: ViewStructure, size: Int) = structure.addChildCount(size)
    /**
     * Index must fall within the slots reserved by addChildren.
     */
    fun newChild(structure: ViewStructure, index: Int) = structure.newChild(index)
    fun setDimensions(structure: ViewStructure, rootDecorParentLeft: Int, rootDecorParentTop: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) = structure.setDimens(rootDecorParentLeft, rootDecorParentTop, scrollX, scrollY, width, height)
    fun setIdentifiers(structure: ViewStructure, id: Int, className: String?, idPackage: String?, previousSiblingAutofillId: String?) = structure.setId(id, className, idPackage, previousSiblingAutofillId)
}
