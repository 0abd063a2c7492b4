/*
 * Each get() call returns a new ServiceName named IntegrityService.
 */
package app.data

import app.di.ServiceName
import app.di.ValueProvider

class IntegrityServiceProvider : ValueProvider {
    override fun get(): Any = ServiceName("IntegrityService")
}
