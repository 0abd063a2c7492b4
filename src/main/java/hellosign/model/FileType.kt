package hellosign.model

import io.ktor.http.Parameters
import io.ktor.http.parametersOf

/**
 * File type, passed as the `file_type` parameter.
 */
public enum class FileType(internal val value: String) {
    /** pdf */
    PDF("pdf"),

    /** zip */
    ZIP("zip");

    /**
     * Convenience method for serializing into [Parameters].
     */
    public fun toParameter(): Parameters =
        parametersOf("file_type" to listOf(value))
}
