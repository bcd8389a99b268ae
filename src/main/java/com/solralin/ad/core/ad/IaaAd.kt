/*
 * Base for one ad unit's lifecycle. Subclasses implement startLoad and call the protected notify
 * methods as the network reports events; each notify fans out to listeners, analytics and the log.
 * State goes from INITIAL to LOADING, then SUCCESS or FAILURE, and becomes DESTROYED once a shown
 * ad is destroyed. Listener lists are copied with toList() before each loop so that callbacks,
 * such as the retry listener that removes itself, can change them mid-dispatch.
 */
package com.solralin.ad.core.ad

import android.content.Context
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.ad.core.enum_.IaaAdState
import com.solralin.ad.core.listener.IaaAdListener
import com.solralin.ad.core.listener.IaaAdLoadListener
import com.solralin.ad.core.other.IaaAdLog
import com.solralin.analytics.IaaAnalyticsSdk
import com.solralin.base.entity.IaaAdError
import com.solralin.base.entity.IaaAdInfo
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class IaaAd(adUnitId: String) : IaaAdInfo() {

    /**
     * The setter is private, so only the load, notify and destroy paths here change the state;
     * subclasses and callers read it.
     */
    var state: IaaAdState = IaaAdState.INITIAL
        private set
    protected val isShown
        get() = shown
    /**
     * Both flags are read by destroy to decide whether a show failure must still be reported;
     * enterAdScenario resets showFailed before each new show attempt.
     */
    private var shown = false
    private var showFailed = false
    private val loadListeners: MutableList<IaaAdLoadListener> = ArrayList()
    /**
     * destroy clears only this list, so load listeners outlive destroy while ad listeners do not.
     */
    protected val adListeners: MutableList<IaaAdListener> = ArrayList()
    init { this.adUnitId = adUnitId }
    protected abstract fun startLoad(context: Context)
    /**
     * Null values are skipped and existing keys are overwritten, so passing null or an empty map
     * changes nothing.
     */
    fun addConversionProperties(params: Map<String, Any?>?){params?.forEach { (k, v) -> if (v != null) this.conversionProperties[k] = v }}
    fun addPaidProperties(params: Map<String, Any?>?){params?.forEach { (k, v) -> if (v != null) this.paidProperties[k] = v }}
    fun addProperties(params: Map<String, Any?>?){params?.forEach { (k, v) -> if (v != null) this.properties[k] = v }}
    fun updateLocation(location: String) { this.location = location }
    protected fun setBaseInfo(placementId: String, platform: IaaAdPlatform) { this.placementId = placementId; this.platform = platform }
    protected fun setPaidInfo(value: Double, precision: String, currency: String) { this.revenue = value; this.precision = precision; this.currency = currency }
    fun ignoreAdInterval() { this.ignoreAdInterval = true }
    fun applyLoadType(loadType: IaaAdLoadType){this.loadType = loadType;this.addProperties(mapOf("ad_load_type" to loadType.value))}
    fun addAdListener(listener: IaaAdListener){adListeners.add(listener)}
    fun removeAdListener(listener: IaaAdListener){adListeners.remove(listener)}
    fun addLoadListener(listener: IaaAdLoadListener){loadListeners.add(listener)}
    fun removeLoadListener(listener: IaaAdLoadListener){loadListeners.remove(listener)}

    /**
     * Notifies listeners that the ad is showing.
     * This triggers the onAdShown callback and tracks the event.
     */
    protected fun notifyShown() {
        shown = true
        state = IaaAdState.SHOWING
        adListeners.toList().forEach { it.onAdShown() }
        IaaAnalyticsSdk.trackAdShow(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdShow, this.logInfo)
    }

    protected fun notifyClicked() {
        adListeners.toList().forEach { it.onAdClicked() }
        IaaAnalyticsSdk.trackAdClick(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdClicked, this.logInfo)
    }

    /**
     * Notifies listeners that the ad is being closed.
     * This triggers the onAdClosed callback and tracks the event.
     */
    protected open fun notifyClosed() {
        adListeners.toList().forEach { it.onAdClosed() }
        IaaAnalyticsSdk.trackAdClose(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdClose, this.logInfo)
    }

    /**
     * Tracks and logs that the ad has been paid.
     */
    protected fun notifyPaid() {
        IaaAnalyticsSdk.trackAdImpression(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdPaid, this.logInfo)
    }

    /**
     * Public, so show failures detected outside the subclass, such as the interval check, are
     * reported the same way.
     */
    fun notifyShowFailed(errorInfo: IaaAdError) {
        showFailed = true
        adListeners.toList().forEach { it.onAdShowFailed() }
        IaaAnalyticsSdk.trackAdShowFailed(this, errorInfo)
        IaaAdLog.logObjects(com.solralin.ad.core.R.string.onIaaAdFailedToShow, arrayOf(errorInfo, this.logInfo))
    }

    protected fun notifyLoaded() {
        state = IaaAdState.SUCCESS
        loadEndTime = System.currentTimeMillis()
        loadListeners.toList().forEach { it.onAdLoaded() }
        IaaAnalyticsSdk.trackAdLoadSuccess(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdLoaded, this.logInfo)
    }

    /**
     * Called only once the retry policy gives up, which makes it the terminal load failure.
     */
    protected fun notifyLoadFailure() {
        state = IaaAdState.FAILURE
        loadListeners.toList().forEach { it.onAdLoadFailed() }
        // State is now FAILURE, so destroy() skips notifyShowFailed
        destroy()
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdFailedToRetry, this.logInfo)
    }

    /**
     * Reports a single failed attempt without touching state; the listener installed by load
     * decides whether to retry or to end with notifyLoadFailure.
     */
    protected fun notifyLoadFailed(errorInfo: IaaAdError) {
        loadListeners.toList().forEach { it.onAdLoadAttemptFailed() }
        IaaAnalyticsSdk.trackAdLoadFailed(this, errorInfo)
        IaaAdLog.logObjects(com.solralin.ad.core.R.string.onIaaAdFailedToLoad, arrayOf(errorInfo, this.logInfo))
    }

    /**
     * Reports VIEW_DESTROY when the ad loaded or is still loading but was never shown and no show
     * failure was sent, for example a cached ad that was thrown away.
     */
    open fun destroy() {
        if (state != IaaAdState.FAILURE&&!shown&&!showFailed) {
            notifyShowFailed(IaaAdShowFailedType.VIEW_DESTROY.format())
        }
        // An ad that was never shown keeps its current state, such as SUCCESS.
        if (shown) state = IaaAdState.DESTROYED
        adListeners.clear()
    }

    fun enterAdScenario(location:String,adToShowSeqId: String){
        showFailed = false
        updateLocation(location)
        // Records whether the ad was ready at the moment the placement wanted it.
        addProperties(mapOf("ad_match_ready" to isReady()))
        // Tracking is posted to the main dispatcher, so it may run after the log line below.
        CoroutineScope(Dispatchers.Main).launch {
            IaaAnalyticsSdk.trackAdToShow(this@IaaAd, adToShowSeqId)
        }
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.entryAdScenario, this.logInfo)
    }

    fun load(context: Context){
        // Repeated calls while an ad is ready or a load is in flight do nothing.
        if (isReady() || state == IaaAdState.LOADING){
            return
        }
        state = IaaAdState.LOADING
        // On each failed attempt the config decides from adUnitId and retryCount; if it allows
        // retryCount 0 and 1 but not 2, there are three attempts before notifyLoadFailure.
        addLoadListener(object : IaaAdLoadListener(){
            override fun onAdLoadAttemptFailed() {
                val  isRetry = IaaAdSdk.admobCacheConfig.invoke().isRetryLoadAd(this@IaaAd.adUnitId,retryCount)
                if (isRetry){
                    retryCount++
                    state = IaaAdState.INITIAL
                    this@IaaAd.load(context)
                } else notifyLoadFailure()
                // Removal happens after the retry's load has added its own listener, so each
                // attempt has exactly one of these listeners.
                removeLoadListener(this)
            }
        })
        // beginLoad runs before startLoad so seq and loadStartTime are set before any network
        // callback can arrive.
        beginLoad()
        startLoad(context)
    }

    private fun beginLoad() {
        markLoadStart()
        loadListeners.toList().forEach { it.onAdLoadBegin() }
        IaaAnalyticsSdk.trackAdLoadBegin(this)
        IaaAdLog.logMessage(com.solralin.ad.core.R.string.onIaaAdLoadBegin, this.logInfo)
    }

    private fun markLoadStart() {
        seq = IaaAnalyticsSdk.generatePageSeqId()
        loadStartTime = System.currentTimeMillis()
        // Captures the location at load time; enterAdScenario may later change location itself.
        addProperties(mapOf("ad_load_location" to location))
    }
}
