package app.experiment

/**
 * Readers go through getClient; setClient replaces the client for later reads.
 */
interface ExperimentClientHolder {
    fun getClient(): N2.g_2
    fun setClient(client: N2.g_2)
}
