// Stand-in for the maker's common-UI library (not fetched here): its full-screen dialog fragment.
package com.dropbox.sign.common_ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that covers the whole screen: it uses the framework's light full-screen theme,
 * like the app's own light theme, so its content is laid out like a screen of its own and back closes it.
 */
open class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }
}
