package templates

import android.view.View
import com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity

/**
 * The templates screen's close button: closes the activity.
 */
class CloseButtonListener(private val activity: HelloSignCreationFromTemplatesActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
