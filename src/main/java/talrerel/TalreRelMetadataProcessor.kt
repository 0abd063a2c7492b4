/*
 * Contract for storing repository configs and reporting them as metadata and active gates.
 */
package talrerel

interface TalreRelMetadataProcessor {
    fun addRepositoryConfig(repositoryName: String, config: Map<String, String>)
    fun buildMetadata(): ArrayList<Pair<String, Any>>
    fun getActiveGates(): List<Pair<String, String>>
}
