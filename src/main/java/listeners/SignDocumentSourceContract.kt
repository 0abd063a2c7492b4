/*
 * Launches a document-creation flow chosen by source type and reads back the signature request it
 * produces. createIntent maps each SignatureDocumentSourceType to an intent from the injected
 * CreationIntentFactory and passes the logged-in user state to every flow. parseResult then takes
 * the request out of the returned intent under a fixed extra key.
 */
package listeners

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hellosign.api.CreationIntentFactory
import app.parcel.getParcelableFromIntent
import app.model.UserState.LoggedInUser
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType

class SignDocumentSourceContract(
    private val intentFactory: CreationIntentFactory,
    private val launchOptions: LoggedInUser,
) : ActivityResultContract<SignatureDocumentSourceType, SignatureRequestModel?>() {
    override fun createIntent(
        context: Context,
        input: SignatureDocumentSourceType,
    ): Intent {
        return when (input) {
            // DOCS and PHOTO both open the documents flow. The when is used as a value, so any new
            // source type needs a branch here before this code compiles.
            SignatureDocumentSourceType.DOCS,
            SignatureDocumentSourceType.PHOTO,
                -> intentFactory.createFromDocs(context, launchOptions)
            SignatureDocumentSourceType.SCANNER ->
                intentFactory.createFromScanner(
                    context,
                    launchOptions
                )
            SignatureDocumentSourceType.CAMERA -> intentFactory.createFromCamera(context, launchOptions)
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SignatureRequestModel? {
        // A cancelled or failed flow, or a success that carries no intent, yields null instead of
        // a request.
        if (resultCode != RESULT_OK || intent == null) return null
        return intent.getParcelableFromIntent(
            "signatureRequestResultExtra",
            SignatureRequestModel::class.java
        )
    }
}
