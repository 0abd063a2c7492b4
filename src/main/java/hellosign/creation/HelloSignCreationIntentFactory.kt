/*
 * Builds Intents that all open HelloSignCreationFromFilesActivity through its IntentFactory. The
 * Intents differ only in the user selector, the SignatureDocumentSourceType and an optional file
 * Uri. createFromFiles takes a selector and Uri from the caller. The other three build the
 * selector from the logged-in user's id and pass no Uri.
 */
package hellosign.creation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.UserState.LoggedInUser
import app.scope.AppScope
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import hellosign.api.CreationIntentFactory

@SingleIn(clazz = AppScope::class)
class HelloSignCreationIntentFactory : CreationIntentFactory {

    /**
     * A caller-chosen file is tagged DOCS, the same source type that createFromDocs uses, so only
     * the non-null Uri tells the two Intents apart.
     */
    override fun createFromFiles(context: Context, userSelector: ViewingUserSelector, fileUri: Uri, ): Intent {
        return HelloSignCreationFromFilesActivity.IntentFactory.createIntent(context, userSelector, SignatureDocumentSourceType.DOCS, fileUri)
    }

    override fun createFromScanner(context: Context, user: LoggedInUser): Intent {
        return HelloSignCreationFromFilesActivity.IntentFactory.createIntent(context, ViewingUserSelector.fromUserId(user.userId), SignatureDocumentSourceType.SCANNER, null)
    }

    override fun createFromDocs(context: Context, user: LoggedInUser): Intent {
        return HelloSignCreationFromFilesActivity.IntentFactory.createIntent(context, ViewingUserSelector.fromUserId(user.userId), SignatureDocumentSourceType.DOCS, null)
    }

    override fun createFromCamera(context: Context, user: LoggedInUser): Intent {
        return HelloSignCreationFromFilesActivity.IntentFactory.createIntent(context, ViewingUserSelector.fromUserId(user.userId), SignatureDocumentSourceType.CAMERA, null)
    }
}
