package launcher

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.hellosign.home.impl.view.HomeFragment

/**
 * Takes the request that a creation flow hands back to home: home reloads its lists, and a
 * request that waits for the user's own signature opens for signing at once.
 */
class SignatureRequestLauncherNavigator {
    fun launch(fragment: HomeFragment, request: SignatureRequestModel) {
        fragment.viewModel.onSignatureRequestSent()
        fragment.viewModel.refreshSignatureRequests()
        if (request.type() == SignatureRequestType.PendingYourSignature && request.signatureRequest.signingUrl != null) {
            fragment.launchSignDocument(request)
        }
    }
}
