package endpoints

import esign.Endpoints

/**
 * Hands out the service endpoints of the environment in use.
 */
interface EndpointsProvider {
    val endpoints: Endpoints
}
