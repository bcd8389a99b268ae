package ai.cyrelio.analytics.network

enum class RequestMethod {
    /** A POST run on the calling thread; send() returns its response. */
    POST_SYNC
}
