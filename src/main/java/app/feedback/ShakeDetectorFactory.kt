package app.feedback

import com.squareup.seismic.ShakeDetector

/** Object that returns a new [ShakeDetector] constructed with the given listener. */
internal object ShakeDetectorFactory : (ShakeDetector.Listener) -> ShakeDetector {
    /**
     * Each call returns a new detector; the controller creates one once.
     */
    override fun invoke(listener: ShakeDetector.Listener): ShakeDetector = ShakeDetector(listener)
}
