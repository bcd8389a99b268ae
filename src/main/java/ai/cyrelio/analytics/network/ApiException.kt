package ai.cyrelio.analytics.network

/** A request to the report server that did not succeed. */
open class ApiException(message: String) : Exception(message)
