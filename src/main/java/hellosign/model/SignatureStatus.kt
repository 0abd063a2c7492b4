/*
 * Lists signature statuses, each with the lowercase id string that names it.
 */
package hellosign.model

public enum class SignatureStatus(public val id: String) {
    AWAITING_MY_SIGNATURE("awaiting_my_signature"),
    OUT_FOR_SIGNATURE("out_for_signature"),
    DECLINED("declined"),
    COMPLETED("completed"),
}
