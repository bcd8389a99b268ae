package ai.cyrelio.analytics

/** Told the device's CyreLio id (#dt_id) once it is known, on the main thread. */
interface OnCyreLioIdListener {
    fun onCyreLioIdReady(cyreLioId: String)
}
