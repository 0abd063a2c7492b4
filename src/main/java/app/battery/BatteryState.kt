package app.battery

/**
 * One reading of the battery broadcast: the charge as a fraction of the scale (null when the
 * broadcast has none), whether a charger is plugged in, and the low-battery flag.
 */
data class BatteryState(val level: Double?, val charging: Boolean, val low: Boolean)
