/*
 * Suspending source of install referrer data, which may return null.
 */
package app.installreferrer

interface InstallReferrerSource {
	suspend fun fetchReferrerData() : InstallReferrerData?
}
