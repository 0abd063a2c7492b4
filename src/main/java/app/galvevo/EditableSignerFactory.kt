package app.galvevo

import app.model.SignerModel
import java.util.UUID

/**
 * Makes the blank signer rows of the add-signers screen.
 */
object EditableSignerFactory {

    /**
     * A signer with no name or email yet, under a fresh signerId, since the screen keys its signers by id.
     */
    fun newSigner(isRemovable: Boolean = true): EditableSignerModel =
        EditableSignerModel(
            signerModel = SignerModel(signerId = UUID.randomUUID().toString(), requestId = "", signerRole = ""),
            isRemovable = isRemovable,
        )
}
