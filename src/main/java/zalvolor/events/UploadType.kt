/*
 * Ways of adding a document, logged by name as upload_type.
 */
package zalvolor.events

//
// MARK: - UploadType
//
enum class UploadType {
    USE_TEMPLATE,
    UPLOAD_FILE,
    UPLOAD_PHOTO,
    TAKE_PHOTO,
    SCAN_DOCUMENT
}
