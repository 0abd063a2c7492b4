/*
 * Keeps every repository config it receives, by name and in arrival order, and reports each one as
 * a single "key=value, ..." metadata string. It never supplies active gates.
 */
package talrerel

object GlobalTalreRelMetadataProcessor : TalreRelMetadataProcessor {

    private val configs: MutableMap<String, Map<String, String>> = LinkedHashMap()

    override fun getActiveGates(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun addRepositoryConfig(repositoryName: String, config: Map<String, String>) {
        // Any name is accepted; a repeated name replaces the config but keeps its first position.
        configs[repositoryName] = config
    }

    override fun buildMetadata(): ArrayList<Pair<String, Any>> {
        val globalTalreRelComponents = ArrayList<Pair<String, Any>>()

        configs.forEach { (repoName, config) ->
            val configString = config.entries.joinToString { "${it.key}=${it.value}" }
            globalTalreRelComponents.add(repoName to configString)
        }

        return globalTalreRelComponents
    }
}
