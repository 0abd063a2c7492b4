package app.hellosign.errors

import hd.Q_2
import pd.c_2
import sd.z_2

class ApiException internal constructor(
	internal val client: c_2?,
	val name: ErrorName,
	override val message: String?,
	cause: Q_2?,
) : BaseException(message, cause) {
	override val cause: Exception? = cause

	/**
	 * Throws NullPointerException when the exception was built with a null client.
	 */
	val connection: z_2
		get() = client!!.g()
}
