/*
 * Holds a CC role with an optional name, and compares, hashes and prints by that name.
 */
package hellosign.model

import kotlinx.serialization.Serializable

@Serializable
public class CCRole(
    public val name: String?,
) {
    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CCRole -> false
            else -> name == other.name
        }
    }

    public override fun hashCode(): Int {
        // A null name hashes to 0, and two roles with null names are equal.
        return name?.hashCode() ?: 0
    }

    public override fun toString(): String {
        return "CCRole(" +
            "name=$name" +
            ")"
    }
}
