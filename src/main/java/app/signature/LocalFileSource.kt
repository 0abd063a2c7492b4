/*
 * Declares access to a local File and a way to delete it.
 */
package app.signature

import java.io.File

interface LocalFileSource {
    fun getFile() : File
    fun delete()
}
