package app.signers

import app.model.SignerModel

/**
 * The key signers are listed by: name, then email, then id. The id keeps two signers with the
 * same name and email apart, so a sorted map never merges them.
 */
fun sortKeyOf(signer: SignerModel): String =
    signer.signerName.lowercase() + "\u0000" + signer.signerEmail.lowercase() + "\u0000" + signer.signerId
