/*
 * Log tag shared by the scanner and its sessions: the simple class name DocumentScanner.
 */
package valvono.session

object ScanLogTag {
  val tag: String = DocumentScanner::class.java.simpleName
}
