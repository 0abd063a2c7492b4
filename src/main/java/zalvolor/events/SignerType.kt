/*
 * Signer choices logged by constant name under signer_type.
 */
package zalvolor.events

//
// MARK: - SignerType
//
enum class SignerType {
    ONLY_OTHERS,
    ME_AND_OTHERS,
    ONLY_ME
}
