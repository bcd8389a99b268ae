/*
 * Extends BaseConfig with builder-style setters that each mutate this object and return it for
 * chaining, plus getters that resolve effective values. SDK type and version come from
 * commonProperties when the keys exist, else fixed defaults. A non-null customServerUrl overrides
 * serverUrl. getInstance hands out one lazily created shared object, though the public constructor
 * still allows others.
 */
package ai.cyrelio.analytics.config

import ai.cyrelio.analytics.data.persistence.PreferenceStore

import android.content.Context

import org.json.JSONObject

class SdkConfig : BaseConfig() {

    private val configName = "cyrelio.android.config"
    /**
     * When true, CyreLioApiImpl.getOrCreateInstance returns a no-op API.
     */
    internal var disabled: Boolean = false
    internal var customServerUrl: String? = null
    private val persistence = PreferenceStore()

    fun withContext(context: Context): SdkConfig {
        this.mContext = context
        return this
    }

    fun withCommonProperties(commonProperties: JSONObject): SdkConfig {
        this.commonProperties = commonProperties
        return this
    }

    fun withChannel(channel: String): SdkConfig {
        this.channel = channel
        return this
    }

    fun withServerUrl(serverUrl: String): SdkConfig {
        this.serverUrl = serverUrl
        return this
    }

    /**
     * Stores the inverse: optOut true sets trackingEnabled to false.
     */
    fun optOutTracking(optOut: Boolean): SdkConfig {
        trackingEnabled.set(!optOut)
        return this
    }


    /**
     * Example: commonProperties {"#sdk_type":"X"} gives X, while a null commonProperties or a
     * missing key gives Android.
     */
    fun getSdkType(): String =
        if (commonProperties?.has("#sdk_type") == true) commonProperties?.getString("#sdk_type") ?: "Android"
        else "Android"

    fun getSdkVersion(): String =
        if (commonProperties?.has("#sdk_version_name") == true) commonProperties?.getString("#sdk_version_name") ?: "3.1.0"
        else "3.1.0"

    /**
     * Example: customServerUrl null and serverUrl "a" gives "a"; any non-null customServerUrl
     * wins.
     */
    fun getServerUrl(): String = customServerUrl ?: serverUrl

    /** Salt of the CyreLio id hash: the app id. */
    internal val salt: String
        get() = appKey ?: ""

    /** This config once it has an app id, else null. */
    internal val config: SdkConfig?
        get() = takeIf { !appKey.isNullOrEmpty() }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls build only one SdkConfig.
         */
        private val lazyInstance: Lazy<SdkConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SdkConfig()
        }

        fun getInstance(): SdkConfig = lazyInstance.value
    }
}
