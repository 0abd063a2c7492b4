/*
 * Holds paging metadata for a list response, with every field nullable, and compares, hashes and
 * prints by all four fields.
 */
package hellosign.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ListInfoResponse(
    public val page: Int?,
    @SerialName("num_pages")
    public val numPages: Int?,
    @SerialName("num_results")
    public val numResults: Int?,
    @SerialName("page_size")
    public val pageSize: Int?,
) {
    /**
     * Fields are compared in declaration order, and the first one that differs makes the result
     * false.
     */
    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ListInfoResponse -> false
            page != other.page -> false
            numPages != other.numPages -> false
            numResults != other.numResults -> false
            else -> pageSize == other.pageSize
        }
    }

    public override fun hashCode(): Int {
        // A null field counts as 0 in the hash, so page=1 with the other fields null gives
        // ((1*31)*31)*31 = 29791.
        var result = page ?: 0
        result = 31 * result + (numPages ?: 0)
        result = 31 * result + (numResults ?: 0)
        result = 31 * result + (pageSize ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ListInfoResponse(" +
            "page=$page, " +
            "numPages=$numPages, " +
            "numResults=$numResults, " +
            "pageSize=$pageSize" +
            ")"
    }
}
