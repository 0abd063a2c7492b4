/*
 * Reads and writes the document scanner's enhancement settings and accepts a Dropbox path.
 */
package valvono.settings

import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.product.dbapp.path.DropboxPath

interface EnhancementStore {
    fun getEnhancement(): EnhancementSettings

    fun setDropboxPath(dropboxPath: DropboxPath)

    fun setEnhancement(enhancement: EnhancementSettings)
}
