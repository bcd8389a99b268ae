package ai.cyrelio.analytics.utils

/**
 * The events the SDK sends by itself. An app turns one off by naming it in its
 * DTDisPresetProperties array, as it does for preset properties.
 */
enum class PresetEvent(val eventName: String) {
    SessionStart("#session_start"),
    SessionEnd("#session_end");

    fun isOn(): Boolean = !PresetPropManager.disableList.contains(eventName)
}
