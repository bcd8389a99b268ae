/*
 * Callback base for HTTP results: a caller invokes dispatchSuccess or dispatchFailure from any
 * thread, and then onSuccess or onError, followed by onFinish, runs on the main looper. Subclasses
 * fix the result type: a Long taken from the response, the raw String, or a JSONObject that is
 * null when the text is empty or malformed.
 */
package ai.cyrelio.analytics.network

import ai.cyrelio.analytics.utils.LogUtils
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

abstract class ResponseHandler<T> {

    abstract fun parseResponse(response: HttpResponse, result: String): T

    abstract fun onSuccess(result: T)

    abstract fun onError(code: Int, errorMsg: String)

    abstract fun onFinish()


    fun dispatchFailure(response: HttpResponse) {
        // The error text is the response body if there is one, otherwise errorMsg, otherwise the
        // exception's text or "unknown error". For example, an empty body, an empty errorMsg and a
        // null exception give "unknown error".
        val errorMsg = when {
            !TextUtils.isEmpty(response.result) -> response.result
            TextUtils.isEmpty(response.errorMsg) -> "${response.exception ?: "unknown error"}"
            else -> response.errorMsg
        }
        mainHandler.post { deliverError(this, response, errorMsg) }
    }

    fun dispatchSuccess(response: HttpResponse) {
        // Parsing runs on the calling thread before anything is posted, so a parser that throws
        // means no callback runs at all, not even onFinish.
        val result: T = parseResponse(response, response.result)
        mainHandler.post { deliverResult(this, result) }
    }


    companion object {
        /**
         * One handler is shared by every instance and bound to the main looper, so all deliveries
         * run one at a time on the UI thread.
         */
        @JvmStatic
        private var mainHandler = Handler(Looper.getMainLooper())


        @JvmStatic
        private fun deliverError(handler: ResponseHandler<*>, response: HttpResponse, errorMsg: String) {
            handler.onError(response.code, errorMsg)
            handler.onFinish()
        }


        @JvmStatic
        private fun <T> deliverResult(handler: ResponseHandler<T>, result: T) {
            handler.onSuccess(result)
            handler.onFinish()
        }
    }


    interface EmptyHolder {
        companion object
    }

    abstract class LongResponseHandler : ResponseHandler<Long>() {

        override fun parseResponse(response: HttpResponse, result: String): Long {
            return response.longValue
        }

        override fun onFinish() {
        }

    }

    abstract class StringResponseHandler : ResponseHandler<String>() {

        public override fun parseResponse(response: HttpResponse, result: String): String {
            return result
        }

    }

    abstract class JsonResponseHandler : ResponseHandler<JSONObject?>() {

        public override fun parseResponse(response: HttpResponse, result: String): JSONObject? {
            try {
                if (!TextUtils.isEmpty(result)) {
                    return JSONObject(result)
                }
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
            }
            return null
        }

        override fun onFinish() {
        }

    }

}
