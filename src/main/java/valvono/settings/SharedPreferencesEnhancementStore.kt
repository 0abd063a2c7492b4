/*
 * Stores the scanner's last contrast and filter type in SharedPreferences under two fixed keys and
 * rebuilds EnhancementSettings from them when read.
 */
package valvono.settings

import android.content.SharedPreferences
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.FilterType
import com.dropbox.product.dbapp.path.DropboxPath

class SharedPreferencesEnhancementStore(private val prefs: SharedPreferences): EnhancementStore {

    override fun getEnhancement(): EnhancementSettings {
        // When nothing is saved, the settings fall back to contrast 0.5 and the black-and-white
        // filter. A stored name that matches no FilterType makes valueOf throw
        // IllegalArgumentException.
        val contrast = prefs.getFloat(KEY_LAST_ENHANCEMENT_CONTRAST, 0.5f)
        val filterType = FilterType.valueOf(requireNotNull(prefs.getString(KEY_LAST_ENHANCEMENT_TYPE, FilterType.BLACK_AND_WHITE.name)))
        val builder = EnhancementSettings.EnhancementSettingsBuilder().apply { setContrast(contrast); setFilterType(filterType) }
        return builder.build()
    }

    /**
     * This store does not support setting a path, so the call always throws.
     */
    override fun setDropboxPath(dropboxPath: DropboxPath) {
        throw UnsupportedOperationException("Method not implemented for this Docscanner flow.")
    }

    override fun setEnhancement(enhancement: EnhancementSettings) {
        val editor = prefs.edit()
        editor.putFloat(KEY_LAST_ENHANCEMENT_CONTRAST, enhancement.contrast)
        editor.putString(KEY_LAST_ENHANCEMENT_TYPE, enhancement.filterType.name)
        // apply writes to disk in the background, but a getEnhancement call made right afterwards
        // already sees the new values in memory.
        editor.apply()
    }

    private companion object {
        const val KEY_LAST_ENHANCEMENT_CONTRAST = "KEY_LAST_ENHANCEMENT_CONTRAST"
        const val KEY_LAST_ENHANCEMENT_TYPE = "KEY_LAST_ENHANCEMENT_TYPE"
    }
}
