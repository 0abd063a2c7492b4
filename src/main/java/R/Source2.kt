/*
 * Declares a source whose sink() yields a Sink to run.
 */
package R

interface Source2 {
    fun sink(): Sink

    interface Sink {
        fun run()
    }
}
