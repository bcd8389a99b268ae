package ai.cyrelio.analytics.utils

import ai.cyrelio.analytics.data.persistence.PreferenceStore

/**
 * Third-party ids (#appsflyer_id, #firebase_iid) kept across launches and put on every event.
 */
object DeviceIdStore {
    private val keys = listOf("#appsflyer_id", "#firebase_iid")
    private val store = PreferenceStore()

    fun save(key: String, value: String?) {
        store.putString(key, value)
        PresetPropManager.getInstance()?.presetProperties?.put(key, value)
    }

    fun loadAll() {
        keys.forEach { key -> store.getString(key)?.let { PresetPropManager.getInstance()?.presetProperties?.put(key, it) } }
    }
}
