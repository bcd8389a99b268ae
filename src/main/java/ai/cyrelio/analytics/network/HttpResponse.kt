package ai.cyrelio.analytics.network

import org.json.JSONException
import org.json.JSONObject

/**
 * What a request got: the HTTP code (0 when no answer came), the body, and the error if any.
 */
class HttpResponse(
    val code: Int = 0,
    val result: String = "",
    val errorMsg: String = "",
    val exception: Exception? = null,
) {
    val isSuccess: Boolean
        get() = code in 200..299 && exception == null

    /** The body read as a number; 0 when it is not one. */
    val longValue: Long
        get() = result.trim().toLongOrNull() ?: 0L

    /** The server's clock (epoch ms) from the "server_time" field of a JSON answer; 0 when absent. */
    val serverTime: Long
        get() = try {
            JSONObject(result).optLong("server_time")
        } catch (e: JSONException) {
            0L
        }
}
