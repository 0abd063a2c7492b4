/*
 * Get and set access to an experiment client shared by fetch sources.
 */
package app.experiment

interface ExperimentClientHolder {
    fun getClient(): com.amplitude.experiment.ExperimentClient
    fun setClient(client: com.amplitude.experiment.ExperimentClient)
}
