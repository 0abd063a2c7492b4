package app.hellosign

object LogTag {
	/**
	 * The tag follows HelloSignSignatureRequestRepository's simple name, so renaming that class changes log tags.
	 */
	val TAG = HelloSignSignatureRequestRepository::class.java.simpleName
}
