/*
 * Holds a user's attributes for experiments, each optional and null by default. toBuilder copies
 * every field into a Builder. Its setters each change one field, and build makes a new
 * ExperimentUser. A caller can therefore derive an altered copy while the original stays as it
 * was. userProperties is copied into a new mutable map when set, so later changes to the caller's
 * map do not reach the builder.
 */
package app.variants

/**
 * Being a data class, equality, hashCode and copy cover all sixteen constructor properties.
 */
data class ExperimentUser (
    /**
     * The user id of the user.
     */
    val userId: String? = null,
    /**
     * The device id of the user.
     */
    val deviceId: String? = null,

    /**
     * The country code of the user.
     */
    val country: String? = null,

    /**
     * The region code of the user.
     */
    val region: String? = null,

    /**
     * The DMA code of the user.
     */
    val dma: String? = null,

    /**
     * The city name of the user.
     */
    val city: String? = null,

    /**
     * The language name of the user.
     */
    val language: String? = null,

    val platform: String? = null,

    val version: String? = null,

    val os: String? = null,

    val deviceManufacturer: String? = null,

    val deviceBrand: String? = null,

    val deviceModel: String? = null,

    val carrier: String? = null,

    val library: String? = null,

    val userProperties: Map<String, Any>? = null
) {
    /**
     * Each of the sixteen fields must be copied here, since any field left out would come back as
     * null from a later build.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.setUserId(userId)
        builder.setDeviceId(deviceId)
        builder.setCountry(country)
        builder.setRegion(region)
        builder.setDma(dma)
        builder.setCity(city)
        builder.setLanguage(language)
        builder.setPlatform(platform)
        builder.setVersion(version)
        builder.setOs(os)
        builder.setDeviceManufacturer(deviceManufacturer)
        builder.setDeviceBrand(deviceBrand)
        builder.setDeviceModel(deviceModel)
        builder.setCarrier(carrier)
        builder.setLibrary(library)
        // Passes through the builder's setter, so the builder gets its own mutable copy of the map
        // instead of this user's map.
        builder.setUserProperties(userProperties)
        return builder
    }

    /**
     * Collects the fields in mutable variables. The setters return Unit, so calls cannot be
     * chained and each needs its own statement.
     */
    class Builder {
        private var userId: String? = null
        private var deviceId: String? = null
        private var country: String? = null
        private var region: String? = null
        private var dma: String? = null
        private var city: String? = null
        private var language: String? = null
        private var platform: String? = null
        private var version: String? = null
        private var os: String? = null
        private var deviceManufacturer: String? = null
        private var deviceBrand: String? = null
        private var deviceModel: String? = null
        private var carrier: String? = null
        private var library: String? = null
        /**
         * Kept mutable so the builder holds its own copy, separate from any map a caller passes
         * in.
         */
        private var userProperties: MutableMap<String, Any>? = null

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun setDeviceId(deviceId: String?) {
            this.deviceId = deviceId
        }

        fun setCountry(country: String?) {
            this.country = country
        }

        fun setRegion(region: String?) {
            this.region = region
        }

        fun setDma(dma: String?) {
            this.dma = dma
        }

        fun setCity(city: String?) {
            this.city = city
        }

        fun setLanguage(language: String?) {
            this.language = language
        }

        fun setPlatform(platform: String?) {
            this.platform = platform
        }

        fun setVersion(version: String?) {
            this.version = version
        }

        fun setOs(os: String?) {
            this.os = os
        }

        fun setDeviceManufacturer(deviceManufacturer: String?) {
            this.deviceManufacturer = deviceManufacturer
        }

        fun setDeviceBrand(deviceBrand: String?) {
            this.deviceBrand = deviceBrand
        }

        fun setDeviceModel(deviceModel: String?) {
            this.deviceModel = deviceModel
        }

        fun setCarrier(carrier: String?) {
            this.carrier = carrier
        }

        fun setLibrary(library: String?) {
            this.library = library
        }

        fun setUserProperties(userProperties: Map<String, Any>?) {
            // A null argument clears the properties instead of leaving an earlier map in place.
            this.userProperties = if (userProperties != null) userProperties.toMutableMap() else null
        }

        /**
         * Fields never set stay null. The builder's own map object is handed to the new user, so
         * two builds share one userProperties map.
         */
        fun build(): ExperimentUser {
            return ExperimentUser(
                userId = userId,
                deviceId = deviceId,
                country = country,
                region = region,
                dma = dma,
                city = city,
                language = language,
                platform = platform,
                version = version,
                os = os,
                deviceManufacturer = deviceManufacturer,
                deviceBrand = deviceBrand,
                deviceModel = deviceModel,
                carrier = carrier,
                library = library,
                userProperties = userProperties
            )
        }
    }

}
