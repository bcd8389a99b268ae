/*
 * Carries the response code and body of a rejected remote event, and includes both in its message.
 */
package ai.cyrelio.analytics.network

internal class RemoteEventException(
    val responseCode: Int,
    val responseBody: String
) : ApiException(
    "Event is not valid (remote), " +
            "response code: $responseCode, response: $responseBody"
)
