/*
 * Process-wide singleton that owns a MockRegistry and a replaceable MockStateHolder.
 */
package mocks

import mockstate.MockStateHolder

object MockHolder {

    private val _registry : MockRegistry

    init {
        _registry = MockRegistry()
    }

    var mockStateHolder : MockStateHolder = MockStateHolder()
}
