/*
 * Turns repository configs into feature-gate pairs and crash metadata components. Active gates are
 * split at construction into no-auth and auth lists. addRepositoryConfig fills the stored configs,
 * which buildMetadata and getActiveGates read on every call. Both match config keys against a
 * gate's caseSensitiveFeatureName through selectConfigs and report the gate's shortName.
 */
package talrerel

/**
 * Only active gates are kept, split once at construction by isNoAuthTalreRel.
 */
class DefaultTalreRelMetadataProcessor(talreRelData: ArrayList<TalreRelData>) :
    TalreRelMetadataProcessor {

    private val noAuthGates = talreRelData.filter { it.isActive && it.isNoAuthTalreRel }.toCollection(ArrayList())
    private val authGates = talreRelData.filter { it.isActive && !it.isNoAuthTalreRel }.toCollection(ArrayList())
    /**
     * Keyed by the full repository name, ":" included; a later config for the same name replaces
     * the earlier one.
     */
    private val authRepositoryConfigs: MutableMap<String, Map<String, String>> = LinkedHashMap()
    /**
     * A scratch copy, rebuilt from authRepositoryConfigs on each collectAuthGates call.
     */
    private val authConfigs: MutableMap<String, Map<String, String>> = LinkedHashMap()
    /**
     * Stays null until a "NoAuthTalreRel" config arrives; while it is null, no no-auth component
     * or gate is produced.
     */
    private var noAuthConfig: Map<String, String>? = null

    /**
     * "NoAuthTalreRel" replaces the single no-auth config. Names starting with
     * "AuthTalreRel" are kept per repository. Any other name is ignored.
     */
    override fun addRepositoryConfig(repositoryName: String, config: Map<String, String>) {
        if (repositoryName == "NoAuthTalreRel") {
            noAuthConfig = config
        } else if (repositoryName.startsWith("AuthTalreRel")) {
            authRepositoryConfigs[repositoryName] = config
        }
    }

    override fun buildMetadata(): ArrayList<Pair<String, Any>> {
        val talreRelComponents = ArrayList<Pair<String, Any>>()

        noAuthConfig?.let { config ->
            val configString = config.entries.joinToString { "${it.key}=${it.value}" }
            talreRelComponents.add("NoAuthTalreRel" to configString)

            val selectedNoAuthGates = selectConfigs(noAuthGates, config)
            val activeGates = selectedNoAuthGates.map { "${it.first}:${it.second}" }
            talreRelComponents.add("activeNoAuthFeatureGates" to activeGates)
        }

        // Repository names are stored with ":" removed.
        val authRepositoryComponents = LinkedHashMap<String, Map<String, String>>()
        // Names that match once ":" is dropped, such as "AuthTalreRel:x" and "AuthTalreRelx",
        // merge into one entry, and the later config wins.
        authRepositoryConfigs.forEach { (repoName, config) ->
            authRepositoryComponents[repoName.replace(":", "")] = config
        }
        authRepositoryComponents
            .map { (repoName, config) ->
                repoName to config.entries.joinToString { "${it.key}=${it.value}" }
            }
            .forEach(talreRelComponents::add)

        val activeAuthGates = collectAuthGates().map { "${it.first}:${it.second}" }

        // Unlike the no-auth list, the auth gate list is added only when at least one gate
        // matched.
        if (activeAuthGates.isNotEmpty()) {
            talreRelComponents.add("activeAuthFeatureGates" to activeAuthGates)
        }

        return talreRelComponents
    }

    override fun getActiveGates(): List<Pair<String, String>> {
        val noAuth = noAuthConfig?.let {
            selectConfigs(noAuthGates, it)
        } ?: emptyList()

        // Auth gates come first, then no-auth gates; duplicates are kept.
        return collectAuthGates() + noAuth
    }

    private fun collectAuthGates(): List<Pair<String, String>> {
        synchronized(this) {
            authConfigs.clear()
            // The repository configs are copied into authConfigs.
            authRepositoryConfigs.forEach { (repo, config) ->
                authConfigs[repo] = config
            }
        }

        val configComponents = mutableMapOf<String, String>()

        synchronized(this) {
            // Each repository becomes one sorted string of each key's first character and its
            // value. For example, {"group":"A","variant":"B"} gives "[g:A, v:B]". An empty key
            // makes key[0] throw.
            authConfigs.forEach { (repositoryToken, configs) ->
                configComponents[repositoryToken] = configs.toList().map { (key, value) ->
                    "${key[0]}:$value"
                }.sorted().joinToString(prefix = "[", postfix = "]")
            }
        }

        return selectConfigs(authGates, configComponents)
    }

    private fun selectConfigs(
        featureGates: List<TalreRelData>,
        configs: Map<String, String>,
    ): List<Pair<String, String>> {
        // If two gates share a feature name, toMap keeps the last shortName.
        val featureGatesMap = featureGates.map { pair -> pair.caseSensitiveFeatureName to pair.shortName }.toMap()
        // For example, gate "Foo"→"f" with configs {"Foo":"on","Bar":"x"} yields [("f","on")];
        // unmatched keys are dropped.
        return configs
            .filterKeys { featureGatesMap.containsKey(it) }
            .mapKeys { (k, _) -> requireNotNull(featureGatesMap[k]) }
            .toList()
    }
}
