/*
 * Manages device identity and session bookkeeping for the analytics SDK. `initialize` loads the
 * stores, then starts an asynchronous lookup that reads a stored CyreLio ID or else derives one
 * by hashing the advertising ID or the Android ID. The ID is then persisted and handed to
 * listeners queued by `requestCyreLioId`. Foreground and background changes run on the task
 * queue, where they update the shared super properties and emit session start and end events timed
 * with `SystemClock.elapsedRealtime`.
 */
package ai.cyrelio.analytics.core

import ai.cyrelio.analytics.OnCyreLioIdListener
import ai.cyrelio.analytics.config.SdkConfig
import ai.cyrelio.analytics.data.DataManager
import ai.cyrelio.analytics.taskqueue.TaskQueueManager
import ai.cyrelio.analytics.taskqueue.WorkerManager
import ai.cyrelio.analytics.utils.AndroidIdProvider
import ai.cyrelio.analytics.utils.DeviceIdStore
import ai.cyrelio.analytics.utils.HashUtils
import ai.cyrelio.analytics.utils.LogUtils
import ai.cyrelio.analytics.utils.LooperHelper
import ai.cyrelio.analytics.utils.NetworkUtil
import ai.cyrelio.analytics.utils.NetworkUtil.NetworkType
import ai.cyrelio.analytics.utils.NetworkUtil.OnNetworkStatusChangedListener
import ai.cyrelio.analytics.utils.ParamValidator
import ai.cyrelio.analytics.utils.PresetEvent
import ai.cyrelio.analytics.utils.PresetPropManager
import ai.cyrelio.analytics.utils.PresetPropManager.PropertyBag
import ai.cyrelio.analytics.utils.SessionTracker
import ai.cyrelio.quality.QualityAction
import ai.cyrelio.quality.QualityMonitor
import ai.cyrelio.quality.QualityReporter
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

internal class SdkCore {

    /**
     * Set in `initialize` and null before it, so the persisting and first-launch steps do nothing
     * until it has run.
     */
    private var dataManager: DataManager? = null
    /**
     * Written by `fetchAdvertisingId`; once true, `setGaid` ignores every later value.
     */
    private var limitAdTracking: Boolean = false
    /**
     * Elapsed-realtime start of the current foreground session, or 0 after `#session_end` has
     * consumed it.
     */
    private var sessionStartMillis: Long = 0
    private var backgroundStartMillis: Long = 0
    /**
     * Listeners are added on the task queue thread and drained on the main thread, so the queue
     * must accept concurrent access; null entries are skipped when notifying.
     */
    private val idListeners = ConcurrentLinkedQueue<OnCyreLioIdListener?>()

    val superPropertyMap: Map<String, Any?>
        get() = PresetPropManager.getInstance()?.eventProperties?.props ?: emptyMap()

    val idMap: Map<String, Any?>
        get() = PresetPropManager.getInstance()?.presetProperties?.props ?: emptyMap()

    val cyreLioId: String
        get() = (idMap["#dt_id"] as String?)?.takeUnless { it.isEmpty() } ?: ""

    val activeIdMap: Map<String, Any?>
        get() = PresetPropManager.getInstance()?.activeUserProperties?.props ?: emptyMap()

    
	private fun cacheAppsFlyerId(value: String?) = DeviceIdStore.save("#appsflyer_id", value)

	
	private fun cacheFirebaseIid(value: String?) = DeviceIdStore.save("#firebase_iid", value)

	
	private fun sendFirebaseIidUserSet(time: Long, value: String?) {
		// A null value is sent as an empty string, so the property is still present on the event.
		EventDispatcher.getInstance().track("#user_set", time, JSONObject().apply { put("#latest_firebase_iid", value ?: "") })
	}

	
	internal fun setAppsFlyerId(value: String?) {
		// Only an empty string is rejected; null continues and is tracked as an empty
		// `#latest_appsflyer_id`.
		if (value?.isEmpty() == true) return
		// The timestamp is taken on the caller's thread, before the queued cache write, so the
		// event time reflects when the ID arrived.
		val nowTs = SystemClock.elapsedRealtime()
		TaskQueueManager.getInstance().submit { cacheAppsFlyerId(value) }
		val proJson = JSONObject().apply { put("#latest_appsflyer_id", value ?: "") }
		EventDispatcher.getInstance().track("#user_set", nowTs, proJson)
	}

	
	private fun persistCyreLioId(id: String) {
		// Writes to disk and then updates the in-memory preset property, which is what
		// `cyreLioId` reads.
		dataManager?.saveCyreLioId(id)
		putIdProperty("#dt_id", id)
	}

	
	private fun persistCyreLioIdAsync(id: String) {
		if (id.isEmpty()) return
		TaskQueueManager.getInstance().submit { persistCyreLioId(id) }
	}

	
	private fun prepareLooper() {
		// Creates a looper only on a thread that has none, because calling `Looper.prepare` twice
		// on one thread throws.
		if (Looper.myLooper() == null) Looper.prepare()
		LooperHelper.loop(0L)
	}

	
	internal fun setDistinctId(value: String) {
		TaskQueueManager.getInstance().submit { putIdProperty("#distinct_id", value) }
	}

	internal fun setAccountId(value: String) {
		TaskQueueManager.getInstance().submit { putIdProperty("#acid", value) }
	}

	internal fun setAndroidId(value: String) {
		if (value.isEmpty()) return
		putIdProperty("#android_id", value)
		PresetPropManager.getInstance()?.activeUserProperties?.put("#active_android_id", value)
	}

	
	internal fun setFirebaseIid(value: String?) {
		// As in `setAppsFlyerId`, only an empty string returns early, and a null value is cached
		// and reported.
		if (value?.isEmpty() == true) return
		val startTs = SystemClock.elapsedRealtime()
		TaskQueueManager.getInstance().submit { cacheFirebaseIid(value) }
		// Both tasks go on the same queue, so the cache write is submitted before the `#user_set`
		// event.
		TaskQueueManager.getInstance().submit { sendFirebaseIidUserSet(startTs, value) }
	}

	
	internal fun setGaid(value: String) {
		if (value.isEmpty() || limitAdTracking) return
		putIdProperty("#gaid", value)
		PresetPropManager.getInstance()?.activeUserProperties?.put("#active_gaid", value)
	}

	
	internal suspend fun initialize(context: Context, config: SdkConfig) {
		// Every step shares one try block, so an exception skips all later steps, including the ID
		// lookup and the network listener.
		try {
			dataManager = DataManager.init(context)
			PresetPropManager.loadPresets(context)
			ParamValidator.prepare(context)
			DeviceIdStore.loadAll()
			startServices(context)
			ParamValidator.verify(context)
			fetchCyreLioIdAsync(context)
			prepareLooper()
			registerNetworkListener(context)
		} catch (e: Exception) {
			LogUtils.logException(e)
		}
	}

	
	fun addSdkInfo(map: PropertyBag) {
		// Copies the SDK type and version from the super properties into the given bag under
		// `#active_` keys, skipping absent or empty values.
		superPropertyMap["#sdk_type"]?.toString()?.let { value ->
			if (value.isNotEmpty()) {
				map.put("#active_sdk_type", value)
			}
		}
		superPropertyMap["#sdk_version_name"]?.toString()?.let { value ->
			if (value.isNotEmpty()) {
				map.put("#active_sdk_version_name", value)
			}
		}
	}

	
	private fun putSuperProperty(key: String, value: Any?) {
		PresetPropManager.getInstance()?.eventProperties?.put(key, value)
	}

	
	private fun putIdProperty(key: String, value: Any?) {
		PresetPropManager.getInstance()?.presetProperties?.put(key, value)
	}

	
	private fun removeSuperProperty(key: String) {
		// Clears the key by storing null rather than removing the entry.
		PresetPropManager.getInstance()?.eventProperties?.put(key, null)
	}

	
	internal fun onAppStateChanged(becomeForeground: Boolean, fromBackground: Boolean, startInfo: String) {
		val nowTs = SystemClock.elapsedRealtime()
		// Captures the time before queuing, so the session timing does not include the time spent
		// waiting in the queue.
		TaskQueueManager.getInstance().submit { handleForegroundChange(becomeForeground, nowTs, fromBackground, startInfo) }
	}

	// Derives the CyreLio ID from the device ID salted with the configured value.
	fun hashDeviceId(value: String): String {
		try {
			if (value.isEmpty()) return ""
			// A `+` joins the value and the salt, so the same device ID with a different salt
			// gives a different hash.
			val salted = value + "+" + SdkConfig.getInstance().salt
			val hash = HashUtils.getInstance().hash(salted)
			// Persistence is queued, while the hash is returned at once to the caller.
			persistCyreLioIdAsync(hash)
			return hash
		} catch (e: Exception) {
			QualityReporter.getInstance().report(1004, e.message, "throw exception when sdk init ")
		}
		return ""
	}

	
	private fun notifyPendingIdListeners(token: String) {
		// Takes each listener off the queue as it is called, so each pending listener is called at
		// most once, and one queued meanwhile is called too rather than cleared away.
		while (true)
			(idListeners.poll() ?: break).onCyreLioIdReady(token)
	}

	
	private fun notifyIdListeners(dt: String) {
		QualityMonitor.begin(QualityAction.GETDTIDEND)
		// Listeners always run on the main thread, whichever thread found the ID.
		Handler(Looper.getMainLooper()).post { notifyPendingIdListeners(dt) }
	}

	// Uses the advertising ID when it is usable, otherwise falls back to the Android ID.
	private fun fetchAdvertisingId(context: Context, hasDt: Boolean) {
		var deviceId = ""
		try {
			val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
			deviceId = adInfo.id ?: ""
			// Any failure leaves `deviceId` empty and `limitAdTracking` unchanged, which leads to
			// the Android ID branch.
			limitAdTracking = adInfo.isLimitAdTrackingEnabled
		} catch (e: Exception) {
		}
		try {
			if (deviceId.isNotEmpty() && !limitAdTracking && deviceId != "00000000-0000-0000-0000-000000000000") {
				setGaid(deviceId)
			} else {
				WorkerManager.getInstance()?.start(context)
				deviceId = AndroidIdProvider.getAndroidId(context)
				setAndroidId(deviceId)
			}
			// When a stored ID already exists, its listeners have been notified, so the hash is
			// neither computed nor persisted again.
			if (!hasDt) notifyIdListeners(hashDeviceId(deviceId))
		} catch (e: Exception) {
			QualityReporter.getInstance().report(1003, e.message, "throw exception when sdk init ")
		}
	}

	
	internal fun onNetworkTypeChanged(type: NetworkType?) {
		putSuperProperty("#network_type", NetworkUtil.getNetworkTypeName(type))
	}

	
	private suspend fun startServices(context: Context) {
		// Suspends until `ParamValidator.load` returns, so `ParamValidator.verify` runs only after
		// it.
		ParamValidator.load(context, dataManager)
	}

	
	private fun fetchCyreLioIdAsync(context: Context) {
		QualityMonitor.begin(QualityAction.GETDTIDBEGIN)
		TaskQueueManager.getInstance().submit {
			val dtJob = dataManager?.cyreLioIdHandle()
			// Blocks the queue thread until the stored-ID lookup finishes, which keeps later
			// queued tasks waiting.
			val dtId = if (dtJob != null) runBlocking { dtJob.deferred.await() } else null
			val hasDt = dtId?.isNotEmpty() == true
			if (hasDt) {
				persistCyreLioIdAsync(dtId!!)
				notifyIdListeners(dtId)
			}
			fetchAdvertisingId(context, hasDt)
		}
	}

	
	private fun registerIdListener(listener: OnCyreLioIdListener) {
		val dt = cyreLioId
		// If the ID is already known, the listener is called on the main thread; otherwise it
		// waits in `idListeners` for `notifyIdListeners`.
		if (dt.isNotEmpty()) {
			Handler(Looper.getMainLooper()).post {
				QualityMonitor.begin(QualityAction.GETDTIDEND)
				// Reads `cyreLioId` again at call time rather than using `dt`.
				listener.onCyreLioIdReady(cyreLioId)
			}
		} else {
			idListeners.add(listener)
		}
	}

	
	fun requestCyreLioId(listener: OnCyreLioIdListener) {
		QualityMonitor.begin(QualityAction.GETDTIDBEGIN)
		TaskQueueManager.getInstance().submit { registerIdListener(listener) }
	}

	
	internal fun registerNetworkListener(context: Context) {
		// The cast requires the application context to be an `Application`; otherwise it throws.
		val ctx = context.applicationContext as Application
		val listener = object : OnNetworkStatusChangedListener {
			override fun onDisconnected() {
				onNetworkTypeChanged(NetworkType.NETWORK_NO)
			}
			override fun onConnected(netType: NetworkType?) {
				LogUtils.debug("onNetConnChanged", netType)
				onNetworkTypeChanged(netType)
				// When connectivity returns, a flush is triggered, in addition to updating
				// `#network_type`.
				EventCore.getInstance()?.flush()
			}
		}
		NetworkUtil.getInstance(ctx).addListener(listener)
	}

	
	private fun handleForegroundChange(inForeground: Boolean, startTs: Long, fromBackground: Boolean, startReason: String) {
		
		fun sendSessionStartEvent(launchReported: Boolean, instance: SdkCore) {
			if (PresetEvent.SessionStart.isOn().not()) {
				return
			}
			// `firstLaunch` is the negation of the `launchReported` flag delivered by the first-launch
			// task handle, and it drives both `#is_first_time` and the `markFirstLaunch` callback.
			val firstLaunch = !launchReported
			val proJson = JSONObject()
			val pm = PresetPropManager.getInstance()
			if (pm != null) {
				pm.putJsonProperty(proJson, "#is_first_time", firstLaunch)
				pm.putJsonProperty(proJson, "#resume_from_background", fromBackground)
				if (startReason != "" && startReason != "{}") {
					pm.putJsonProperty(proJson, "#start_reason", startReason)
				}
				// For example, going to the background at 10,000 ms and returning at 25,000 ms
				// gives a `#background_duration` of 15,000. A value of 0 means no background
				// period has been recorded, so the property is left out.
				if (fromBackground && instance.backgroundStartMillis != 0L) {
					pm.putJsonProperty(proJson, "#background_duration", instance.sessionStartMillis - instance.backgroundStartMillis)
				}
			} else {
				proJson.put("#is_first_time", firstLaunch)
				proJson.put("#resume_from_background", fromBackground)
				if (startReason != "" && startReason != "{}") {
					proJson.put("#start_reason", startReason)
				}
				if (fromBackground && instance.backgroundStartMillis != 0L) {
					proJson.put("#background_duration", instance.sessionStartMillis - instance.backgroundStartMillis)
				}
			}
			EventDispatcher.getInstance().trackWithCallback(
				"#session_start", startTs, proJson
			) { code, _ ->
				if (code == 0 && firstLaunch) {
					// The first launch is marked only after the event reports code 0.
					DataManager.getInstance()?.markFirstLaunch(true)
				}
			}
		}

		
		putSuperProperty("#is_foreground", inForeground)
		if (inForeground) {
			// Set before the start event is queued, so `sendSessionStartEvent` sees the new
			// session start when it computes `#background_duration`.
			sessionStartMillis = startTs
			putSuperProperty("#session_id", SessionTracker.sessionId())
			// The start event waits until the pending data task completes and is then queued
			// again, so it runs after that task.
			dataManager?.firstLaunchHandle()?.then { launchReported -> TaskQueueManager.getInstance().submit { sendSessionStartEvent(launchReported, this@SdkCore) } }
		} else {
			// track session_end
			if (PresetEvent.SessionEnd.isOn().not()) {
				return
			}

			val proJson = JSONObject()
			// When no session is open, `#session_end` is still sent, but without a duration.
			if (sessionStartMillis != 0L) {
				backgroundStartMillis = startTs
				// Uses `startTs`, taken before queuing, so time spent waiting in the queue is not
				// counted. For example, a start at 5,000 ms and a background change at 65,000 ms
				// gives a duration of 60,000.
				val duration = backgroundStartMillis - sessionStartMillis
				PresetPropManager.getInstance()?.putJsonProperty(proJson, "#session_duration", duration)
					?: kotlin.run {
						proJson.put("#session_duration", duration)
					}
				sessionStartMillis = 0
			}
			EventDispatcher.getInstance().trackWithCallback("#session_end", startTs, proJson) { code, _ ->
				if (code == 0) {
					// `#session_id` is removed only when the end event succeeds, so a failed send
					// keeps the old ID on later events.
					removeSuperProperty("#session_id")
				}
			}
		}
	}

	companion object {
		/**
		 * Synchronized lazy initialization creates exactly one instance, even when `getInstance`
		 * is called from several threads at once.
		 */
		private val instanceHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SdkCore() }

		fun getInstance(): SdkCore {
			return instanceHolder
		}
	}
}
