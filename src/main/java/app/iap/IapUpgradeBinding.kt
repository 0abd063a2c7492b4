package app.iap

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.dropbox.app.hellosign.R

/**
 * The views of the upgrade screen's layout that the activity uses: its root and toolbar.
 */
class IapUpgradeBinding(val root: LinearLayout, val toolbar: Toolbar) {
    companion object {
        fun inflate(inflater: LayoutInflater): IapUpgradeBinding {
            val root = inflater.inflate(R.layout.hs_iap_upgrade_activity_view, null, false) as LinearLayout
            return IapUpgradeBinding(root, root.findViewById<Toolbar>(R.id.iap_upgrade_toolbar)!!)
        }
    }
}
