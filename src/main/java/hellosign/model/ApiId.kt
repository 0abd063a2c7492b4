package hellosign.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class ApiId(
    public val id: String
) {

    /**
     * Prints as ApiId(id=…), not the bare id; read id for the raw string.
     */
    override fun toString(): String {
        return "ApiId(id=$id)"
    }
}
