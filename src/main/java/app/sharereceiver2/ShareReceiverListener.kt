package app.sharereceiver2

import com.dropbox.hellosign.share_receiver.impl.activity.ShareReceiverActivity

/**
 * Declares injection of dependencies into the share receiver activity instance.
 */
interface ShareReceiverListener {
    fun inject(activity: ShareReceiverActivity)
}
