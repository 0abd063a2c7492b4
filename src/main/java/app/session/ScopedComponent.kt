/*
 * Implemented by holders that expose a component to the lookup helpers.
 */
package app.session

interface ScopedComponent {

    val component: Any
}
