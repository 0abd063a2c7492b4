package app.docgen

/**
 * Provides a log tag taken from OrientationSensorListener's simple class name.
 */
object ValvoNoTag {
    private val tag = OrientationSensorListener::class.java.simpleName

    fun getTag() = tag
}
