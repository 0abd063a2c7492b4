/*
 * Builds the upload-docs tap event with the surface and the chosen UploadType, so SCAN_DOCUMENT is
 * logged as upload_type "SCAN_DOCUMENT".
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapUploadDocsEvent
//
class TapUploadDocsEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setUploadType(uploadType: UploadType) {
        putValue("upload_type", uploadType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_upload_docs"
    }
}
