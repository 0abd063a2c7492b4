/*
 * Hands out one fixed photo_documents folder under cacheDir and tracks it only when this call
 * created it. delete then removes each tracked folder recursively, and a folder found already
 * present is not tracked.
 */
package embedded.signing

import app.scope.AppScope
import app.signature.LocalFileSource
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.io.File

@SingleIn(AppScope::class)
internal class TempDirectoryManager(
  private val cacheDir: File
) : LocalFileSource {

  private val createdDirectories = mutableSetOf<File>()

  override fun delete() {
    createdDirectories.forEach { it.deleteRecursively() }
  }

  override fun getFile(): File {
    val newDir = File(cacheDir, "photo_documents")
    if (newDir.mkdirs()) {
      createdDirectories.add(newDir)
    }
    return newDir
  }
}
