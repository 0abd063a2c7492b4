package motion

/**
 * A spring's stiffness ([tension]) and damping ([friction]), for a unit mass.
 */
class SpringConfig(val tension: Double, val friction: Double)
