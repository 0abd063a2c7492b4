package app.listeners

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dropbox.hellosign.api.api.model.SignatureRequestType

/** The request list's nav arguments: the type of requests it lists, under "type" (HelloSignHomeToRequestListAction puts it there). */
data class RequestListArgs(val requestType: SignatureRequestType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestListArgs {
            bundle.classLoader = RequestListArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val type = (bundle.getParcelable<android.os.Parcelable>("type") ?: bundle.getSerializable("type")) as SignatureRequestType?
            return RequestListArgs(requireNotNull(type) { "Required argument \"type\" is missing" })
        }
    }
}
