/*
 * Holds SDK preset properties in three key-value bags and checks every write against one shared
 * set of disabled keys. That set is filled from an app string-array resource when the singleton is
 * first built. A fixed list of keys is then taken back out of it, so those keys can always be
 * written. Every put path (plain maps, JSON objects and the bags) silently drops a disabled key,
 * so loadPresets must run before properties are written for the filter to apply.
 */
package ai.cyrelio.analytics.utils

import android.content.Context
import android.content.res.Resources
import org.json.JSONObject

/**
 * Description preset properties manager
 *
 */
class PresetPropManager {
    val presetProperties = PropertyBag()
    val eventProperties = PropertyBag()
    val activeUserProperties = PropertyBag()

    /**
     * A null value removes the key instead of storing null, so maps written through here never
     * hold null entries.
     */
    fun putProperty(props: MutableMap<String, Any?>, key: String, value: Any?) {
        if (disableList.contains(key)) return
        if (value != null) {
            props[key] = value
        } else {
            props.remove(key)
        }
    }

    /**
     * Unlike putProperty, the value goes straight to JSONObject.put, and a null value is passed
     * along as well.
     */
    fun putJsonProperty(props: JSONObject, key: String, value: Any?) {
        if (disableList.contains(key)) return
        props.put(key, value)
    }

    override fun toString(): String {
        return "PresetPropManager(" +
                "\n\tdisableList: $disableList, " +
                "\n\teventProperties: $eventProperties" +
                "\n\tactiveUserProperties: $activeUserProperties" +
                "\n)"
    }

    /**
     * Bags filter against the companion's disableList, so every bag in every instance skips the
     * same keys.
     */
    class PropertyBag {
        val props = mutableMapOf<String, Any?>()
        fun put(key: String, value: Any?) {
            if (disableList.contains(key)) return
            if (value != null) {
                props[key] = value
            } else {
                props.remove(key)
            }
        }

        override fun toString(): String {
            return props.toString()
        }
    }

    companion object {
        @Volatile
        private var instance: PresetPropManager? = null
        val disableList = HashSet<String>()

        /**
         * Builds a manager and loads the disabled list only when no instance is cached; later
         * calls return the cached manager and ignore the context.
         */
        fun getInstance(context: Context): PresetPropManager {
            return instance ?: PresetPropManager().apply {
                loadPresets(context)
                instance = this
            }
        }

        /** The manager once getInstance(context) has made it, else null. */
        fun getInstance(): PresetPropManager? = instance

        @Synchronized
        fun loadPresets(context: Context) {
            try {
                // The array is found by name at runtime; if the app defines none, getIdentifier
                // returns 0, getStringArray throws NotFoundException, and the list stays empty.
                val array = context.resources.getStringArray(
                    context.resources.getIdentifier(
                        "DTDisPresetProperties",
                        "array",
                        context.packageName
                    )
                )
                // Adding first and removing afterwards keeps the listed identity and session keys
                // writable even when the app names them.
                disableList.addAll(array)
                // these properties can never be disabled
                listOf(
                    "#bundle_id",
                    "#app_id",
                    "#debug",
                    "#dt_id",
                    "#acid",
                    "#session_id",
                    "#sdk_type",
                    "#sdk_version_name"
                ).forEach { prop ->
                    disableList.remove(prop)
                }
            } catch (e: Resources.NotFoundException) {
                // do nothing
            } catch (e: NoClassDefFoundError) {
                LogUtils.warn("CyreLio", e.toString())
            } catch (e: Exception) {
                LogUtils.warn("CyreLio", e.toString())
            }
        }
    }
}
