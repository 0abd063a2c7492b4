package app.installreferrer

/**
 * Data object for Install Referrer data
 * without Android Context and InstallReferrer state
 */
data class InstallReferrerData(
	val installVersion: String? = null,
	val installReferrer: String? = null,
	val installBeginTimestampSeconds: Long = 0,
	val installBeginTimestampServerSeconds: Long = 0,
	val referrerClickTimestampSeconds: Long = 0,
	val referrerClickTimestampServerSeconds: Long = 0,
	val googlePlayInstantParam: Boolean = false
)
