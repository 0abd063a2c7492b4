package com.dropbox.core.docscanner_new

import android.os.Parcelable

/**
 * Launch sources for [ScanSession].
 *
 * @see ScanSession
 */
interface ScanLaunchSource : Parcelable {

    /**
     * Human-Readable name for this source.
     */
    val location: String
}
