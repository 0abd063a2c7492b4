package app.hellosign

object LogTag {
	/**
	 * The tag follows RealHelloSignApi's simple name, so renaming that class changes log tags.
	 */
	val TAG = RealHelloSignApi::class.java.simpleName
}
