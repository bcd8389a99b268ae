package ai.cyrelio.analytics.utils

import ai.cyrelio.analytics.config.SdkConfig

object ConfigChecker {
    /** A config can report once it has an app id and a server url. */
    fun isValid(config: SdkConfig?): Boolean =
        config != null && !config.appKey.isNullOrEmpty() && config.getServerUrl().isNotEmpty()
}
