/*
 * Immutable snapshot of the select-signers screen, replaced through copy on each update; the
 * defaults mean no progress text, unpaid, no quota, no draft and no dialog.
 */
package signature.viewmodel

import androidx.annotation.StringRes
import app.alert.HsAlertDialogModel as AlertDialogModel
import com.airbnb.mvrx.MavericksState as ScreenState
import app.model.SignatureRequestDraftModel

data class SelectSignersViewState(
    @StringRes val progressDialogTextResId: Int = 0,
    val isPaid: Boolean = false,
    val hasSignatureRequestsLeft: Boolean = false,

    val selfSignerDraft: SignatureRequestDraftModel? = null,
    val dialog: AlertDialogModel? = null,
) : ScreenState
