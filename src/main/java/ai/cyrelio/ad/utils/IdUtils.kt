package ai.cyrelio.ad.utils

import java.util.UUID

/**
 * Makes random version-4 UUIDs as 36-character strings.
 */
object IdUtils {
    fun generateUUID(): String = UUID.randomUUID().toString()
}
