/*
 * Keeps AutofillKey entries by integer id, in insertion order via LinkedHashMap.
 */
package autofill

class AutofillRegistry {

    val sessions: LinkedHashMap<Int, AutofillKey> = linkedMapOf()

    fun find(id: Int, value: String) {
        val info = sessions[id]
    }

}
