/*
 * Hashes the UTF-8 bytes of a text with SHA-256 and writes each byte as two hex digits, so every
 * result is 64 characters.
 */
package ai.cyrelio.analytics.utils

import java.security.MessageDigest

class HashUtils {
    /** SHA-256 of the text as lower-case hex. */
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private val single by lazy { HashUtils() }
        fun getInstance(): HashUtils = single
    }
}
