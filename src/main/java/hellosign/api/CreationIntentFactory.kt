package hellosign.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.UserState.LoggedInUser
import com.dropbox.kaiken.scoping.ViewingUserSelector

/**
 * Builds the intents that start creating a signature request, one per document source.
 * Implemented by hellosign.creation.HelloSignCreationIntentFactory.
 */
interface CreationIntentFactory {
    fun createFromFiles(context: Context, userSelector: ViewingUserSelector, fileUri: Uri): Intent

    fun createFromScanner(context: Context, user: LoggedInUser): Intent

    fun createFromDocs(context: Context, user: LoggedInUser): Intent

    fun createFromCamera(context: Context, user: LoggedInUser): Intent
}
