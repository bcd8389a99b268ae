package ai.cyrelio.analytics.network.request

import ai.cyrelio.analytics.network.HttpResponse
import ai.cyrelio.analytics.network.RemoteEventException
import ai.cyrelio.analytics.network.RequestMethod
import java.net.HttpURLConnection
import java.net.URL

/**
 * A JSON POST to the report server over HttpURLConnection, tried again up to `retries` times
 * while it fails. A 4xx/5xx answer carries a RemoteEventException.
 */
class RequestBuilder(val method: RequestMethod, val url: String?) {
    var body: String = ""
    var retries: Int = 0

    /** Null when there is no url to send to. */
    fun send(): HttpResponse? {
        val target = url ?: return null
        var response = execute(target)
        var tries = 0
        while (!response.isSuccess && tries++ < retries) response = execute(target)
        return response
    }

    private fun execute(target: String): HttpResponse = try {
        val conn = URL(target).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toByteArray()) }
            val code = conn.responseCode
            val text = (if (code < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
            if (code in 200..299) HttpResponse(code, text) else HttpResponse(code, text, "HTTP $code", RemoteEventException(code, text))
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        HttpResponse(errorMsg = e.toString(), exception = e)
    }
}
