package creation

import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity

/**
 * The signed-in user's component injects the creation activity through this.
 */
interface HelloSignCreationActivityComponent {
    fun inject(activity: HelloSignCreationFromFilesActivity)
}
