/*
 * Sends app and ad analytics from one singleton to up to four backends: CyreLio (through DT,
 * DTAnalytics and DTAdReport), Firebase, AppsFlyer and Facebook. init must run first. It stores
 * the application context, switches each backend on from its arguments, restores per-currency
 * Facebook revenue remainders, links IDs between backends and records the first init time. Plain
 * events go through trackEvent and trackPageStart, which add page_seq_id for CyreLio. Most ad
 * lifecycle events reach only CyreLio, merged by buildAdProperties. trackAdImpression also sends
 * discounted revenue to the other backends, within the paid-report time limit.
 */
package com.solralin.analytics

import ai.cyrelio.ad.AdMediation
import ai.cyrelio.ad.AdPlatform
import ai.cyrelio.ad.AdType
import ai.cyrelio.ad.DTAdReport
import ai.cyrelio.analytics.DT
import ai.cyrelio.analytics.DTAnalytics
import ai.cyrelio.analytics.OnCyreLioIdListener
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.solralin.analytics.config.IaaAdPaidReportLimit
import com.solralin.analytics.other.AnalyticsCache
import com.solralin.base.entity.IaaAdError
import com.solralin.base.entity.IaaAdInfo
import com.solralin.base.enum_.IaaAdType
import com.solralin.base.ext.toBundle
import java.math.BigDecimal
import java.util.Currency
import kotlin.math.abs
import kotlin.math.floor
import org.json.JSONException
import org.json.JSONObject

/**
 * All state below is held in this singleton, so flags, providers, pageSeqId and revenue remainders
 * are shared by every caller in the process.
 */
object IaaAnalyticsSdk {

    // ==================== 初始化 ====================

    private var appContext: Context? = null
    /**
     * Every flag starts false, so each logging path is a no-op until init has run.
     */
    private var cyreLioEnabled = false
    private var appsFlyerEnabled = false
    private var firebaseEnabled = false
    private var facebookEnabled = false

    /**
     * Calling init again recomputes all four flags from the new arguments. channel is both the
     * CyreLio channel and the Firebase "flavor" user property.
     */
    fun init(
        context: Context,
        dtAppId: String = "",
        afKey: String = "",
        useFirebase: Boolean = false,
        useFacebook: Boolean = false,
        channel: String = "gp",
        showLog: Boolean = false,
    ) {
        // The application context is held so no Activity is retained. Until this is set, the
        // Firebase, AppsFlyer and Facebook helpers silently drop events, but CyreLio events
        // depend only on cyreLioEnabled.
        appContext = context.applicationContext
        // An empty dtAppId turns CyreLio off, and with it every ad report and every plain-event
        // CyreLio call.
        cyreLioEnabled = dtAppId.isNotEmpty()
        // An empty afKey turns AppsFlyer off the same way.
        appsFlyerEnabled = afKey.isNotEmpty()
        firebaseEnabled = useFirebase
        facebookEnabled = useFacebook

        // Facebook 收入方向支持币种
        revenueByCurrency = AnalyticsCache.getFbAdRevenueSum()

        // 大数据
        if (cyreLioEnabled) {
            // The SDK gets the context as passed, not the application context stored above, and
            // its log level is fixed at DEBUG.
            DT.init(
                context,
                dtAppId,
                "https://report.roiquery.com",
                channel,
                showLog,
                Log.DEBUG,
            )
        }

        // AppsFlyer
        if (appsFlyerEnabled) {
            // AppsFlyer is initialised with no conversion listener and then started.
            AppsFlyerLib.getInstance().init(afKey, null, context)
            AppsFlyerLib.getInstance().start(context)
            AppsFlyerLib.getInstance().setDebugLog(showLog)
        }

        // appsflyer id
        if (cyreLioEnabled && appsFlyerEnabled) {
            // The AppsFlyer UID is only read when both CyreLio and AppsFlyer are on, since it is
            // forwarded to CyreLio.
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            // Comparing with the cached UID means CyreLio is told only when the UID is new or
            // changed, and a null UID is never sent.
            if (AnalyticsCache.getLastAppsflyerUid() != appsFlyerUID && appsFlyerUID != null) {
                DTAnalytics.setAppsFlyerId(appsFlyerUID)
                // The cache is updated only after the UID has been handed to CyreLio.
                AnalyticsCache.setLastAppsflyerUid(appsFlyerUID)
            }

            // 大数据id
            fetchDtId { dtId ->
                AppsFlyerLib.getInstance().setCustomerUserId(dtId)
            }
        }

        // Firebase
        if (useFirebase) {
            // This gate uses useFirebase, which holds the same value as firebaseEnabled.
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            Firebase.analytics.setUserProperty("flavor", channel)
            if (cyreLioEnabled) {
                // The instance ID arrives asynchronously. It is only fetched when CyreLio is on,
                // because CyreLio is its only consumer.
                Firebase.analytics.appInstanceId.addOnCompleteListener { task ->
                    onAppInstanceIdComplete(task)
                }
            }
        }

        // Facebook
        if (useFacebook) {
            // Facebook auto-init, automatic app events and advertiser ID collection are switched
            // on before fullyInitialize runs.
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.fullyInitialize()
        }

        // 初始化时间
        if (AnalyticsCache.getFirstInitMills() == 0L) {
            // The first init time is written only while the cache still holds 0, so it survives
            // later launches. trackAdImpression measures its paid-report limit from it.
            AnalyticsCache.setFirstInitMills(System.currentTimeMillis())
        }
    }

    // ==================== Firebase id ====================

    private fun onAppInstanceIdComplete(task: Task<String>) {
        // A failed task is ignored, and the next launch's init tries again.
        if (task.isSuccessful) {
            val firebaseInstanceId: String? = task.result
            // As with the AppsFlyer UID, only a non-null ID that differs from the cached one is
            // sent to CyreLio.
            if (firebaseInstanceId != null && AnalyticsCache.getLastFirebaseId() != firebaseInstanceId) {
                DTAnalytics.setFirebaseIid(firebaseInstanceId)
                AnalyticsCache.setLastFirebaseId(firebaseInstanceId)
            }
        }
    }

    // ==================== 普通事件 ====================

    /**
     * 埋点点击事件
     */
    fun trackClick(tag: String, widgetId: String) {
        // Example: tag "home" and widgetId "btn" give name "home_btn". Without reportAll this
        // reaches only CyreLio and Firebase.
        val widgetTag = "${tag}_${widgetId}"
        trackEvent("click", mapOf("name" to widgetTag))
    }

    /**
     * 埋点页面开始
     */
    fun trackPageStart(tag: String, lastTag: String = "") {
        // 三方工具
        val firebaseProperties = Bundle().apply {
            // Firebase gets tag as both screen class and screen name.
            putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                tag,
            )
            putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                tag,
            )
            putString("last_tag", lastTag)
        }

        // 大数据
        val properties = mapOf(
            "tag" to tag,
            "last_tag" to lastTag,
        )
        // 更新页面id
        this.pageSeqId = generatePageSeqId()
        // pageSeqId is renewed before logging, so page_start carries the new ID and so does every
        // later event until the next page start.
        logCyreLioEvent("page_start", properties)
        // Firebase gets the standard screen_view event, while CyreLio gets page_start.
        logFirebaseEvent(FirebaseAnalytics.Event.SCREEN_VIEW, firebaseProperties)
    }

    /**
     * 上报事件
     */
    fun trackEvent(eventName: String, properties: Map<String, Any> = mutableMapOf(), reportAll: Boolean = false) {
        // 三方工具
        val firebaseProperties = properties.toBundle()
        // 大数据
        logCyreLioEvent(eventName, properties)
        // The same Bundle goes to Firebase and, with reportAll, to Facebook.
        logFirebaseEvent(eventName, firebaseProperties)
        // AppsFlyer and Facebook receive the caller's properties without page_seq_id, which only
        // CyreLio events gain.
        if (reportAll) {
            logAppsFlyerEvent(eventName, properties)
            logFacebookEvent(eventName, firebaseProperties)
        }
    }

    /**
     * 上报事件json
     */
    @Throws(JSONException::class)
    fun trackJsonEvent(properties: JSONObject) {
        // Nothing is sent when CyreLio is disabled.
        if (cyreLioEnabled) {
            DTAnalytics.appendUserProperties(properties)
        }
    }

    /**
     * 更新json属性
     */
    fun updateJsonProperties(properties: JSONObject) {
        if (cyreLioEnabled) {
            // This sets the properties, whereas trackJsonEvent appends them.
            DTAnalytics.setUserProperties(properties)
        }
    }

    // ==================== 广告事件 ====================

    private var adBaseProperties: (IaaAdType) -> Map<String, Any> = {
        mutableMapOf()
    }

    /**
     * 广告运行时统一字段
     */
    fun setAdBaseProperties(provider: (IaaAdType) -> Map<String, Any>) {
        // The provider is invoked with the ad's type on each ad report. Its keys override
        // page_seq_id and are overridden by the ad's own properties.
        adBaseProperties = provider
    }

    /**
     * The provider is invoked once per impression, so its switch and time may change between
     * impressions.
     */
    private var adPaidReportLimit: () -> IaaAdPaidReportLimit = {
        IaaAdPaidReportLimit()
    }

    /**
     * paid 上报限制
     */
    fun setAdPaidReportLimit(provider: () -> IaaAdPaidReportLimit) {
        // Replaces the default limit provider; the result is read only in trackAdImpression.
        adPaidReportLimit = provider
    }

    /**
     * The default of 1.0 means no discount. The factor scales the revenue sent to Firebase,
     * AppsFlyer and the Facebook value event.
     */
    private var adRevenueDiscount: () -> Double = { 1.0 }

    /**
     * 广告收益折扣
     */
    fun setAdRevenueDiscount(action: () -> Double) {
        // Replaces the revenue discount provider, which trackAdImpression calls once per
        // impression.
        adRevenueDiscount = action
    }

    /**
     * A separate factor used only when accumulating revenue for Facebook purchases.
     */
    private var adPurchaseDiscount: () -> Double = { 1.0 }

    /**
     * 广告收益构点折扣
     */
    fun setAdPurchaseDiscount(action: () -> Double) {
        // Replaces the purchase discount provider, which accumulateAndReportPurchase calls once
        // per impression.
        adPurchaseDiscount = action
    }

    /**
     * seq_id 每一次页面展示都会更新
     */
    private var pageSeqId: String = generatePageSeqId()

    /**
     * 生成新的 seq id
     */
    fun generatePageSeqId(): String {
        // This also runs when the object is first loaded, to seed pageSeqId before any page start.
        return DTAdReport.generateUUID()
    }

    /**
     * Application Context
     */
    fun getAppContext(): Context? {
        // Returns null until init has run.
        return appContext
    }

    /**
     * 合并上下文: page_seq_id + adBaseProperties + 传入属性
     */
    private fun buildAdProperties(type: IaaAdType, properties: Map<String, Any>): MutableMap<String, Any> {
        // Later putAll calls win on duplicate keys. Example: if the provider returns its own
        // page_seq_id, it replaces the current one, and the ad's properties can replace both.
        val result = mutableMapOf<String, Any>()
        result["page_seq_id"] = pageSeqId
        result.putAll(adBaseProperties(type))
        result.putAll(properties)
        return result
    }

    /**
     * 合并上下文: seq_id + 普通事件属性
     */
    private fun buildProperties(properties: Map<String, Any>): MutableMap<String, Any> {
        // The caller's properties are added last, so a caller-supplied page_seq_id overrides the
        // current one.
        val result = mutableMapOf<String, Any>()
        result["page_seq_id"] = pageSeqId
        result.putAll(properties)
        return result
    }

    /**
     * 广告加载
     */
    fun trackAdLoadSuccess(ad: IaaAdInfo) {
        // Ad reports go only to CyreLio, so the method returns at once when CyreLio is off.
        if (!cyreLioEnabled) return
        // The duration is in milliseconds. If loadStartTime was never set (0), it becomes the
        // whole current epoch time.
        val duration = System.currentTimeMillis() - ad.loadStartTime
        // valueOf throws IllegalArgumentException if an Iaa enum name has no match in the
        // CyreLio enums, so the names must stay in step.
        DTAdReport.reportLoadSuccess(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            loadDuration = duration,
            loadSuccess = true,
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告加载错误
     */
    fun trackAdLoadFailed(ad: IaaAdInfo, error: IaaAdError) {
        // Same gate and duration calculation as for a successful load, plus the error code and
        // message.
        if (!cyreLioEnabled) return
        val duration = System.currentTimeMillis() - ad.loadStartTime
        // loadSuccess is false here and the error code and message go with the report.
        DTAdReport.reportLoadFailed(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            loadDuration = duration,
            loadSuccess = false,
            seqId = ad.seq,
            errCode = error.code,
            errMsg = error.message,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告开始加载
     */
    fun trackAdLoadBegin(ad: IaaAdInfo) {
        // 大数据
        if (!cyreLioEnabled) return
        // Load begin has no duration, since timing starts here.
        DTAdReport.reportLoadBegin(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告展示错误
     */
    fun trackAdShowFailed(ad: IaaAdInfo, error: IaaAdError) {
        // 大数据
        if (cyreLioEnabled) {
            // From show failure onward, ad reports also carry the ad's location as adSource.
            DTAdReport.reportShowFailed(
                placementId = ad.placementId,
                adType = AdType.valueOf(ad.type.name),
                adPlatform = AdPlatform.valueOf(ad.platform.name),
                adSource = ad.location,
                seqId = ad.seq,
                errCode = error.code,
                errMsg = error.message,
                properties = buildAdProperties(ad.type, ad.properties),
                adMediation = AdMediation.valueOf(ad.mediation.name),
                adUnitId = ad.adUnitId,
            )
        }
    }

    /**
     * 广告展示成功
     */
    fun trackAdImpression(ad: IaaAdInfo) {
        // The enum names are sent as plain strings to the third-party backends.
        val adMediation = ad.mediation.name
        val adPlatform = ad.platform.name
        val adType = ad.type.name
        val value = ad.revenue
        val currency = ad.currency
        val precision = ad.precision
        // 附加改进属性
        val paidProperties = ad.paidProperties
        // Each provider is invoked once here, so one impression uses a single discount and limit.
        val adValueDiscount = adRevenueDiscount()
        // Example: revenue 0.002 with a discount of 0.7 gives 0.0014. CyreLio gets the
        // undiscounted value, and Firebase, AppsFlyer and the Facebook value event get this one.
        val adValueDiscountValue = value * adValueDiscount
        val paidReportLimit = adPaidReportLimit()
        // abs keeps the gap positive. If the first init time is still 0, the gap equals the whole
        // current epoch time, so any enabled limit blocks every impression.
        val timeDelta = abs(AnalyticsCache.getFirstInitMills() - System.currentTimeMillis())
        // 1. 合并收益折扣
        paidProperties["ad_value_discount"] = adValueDiscountValue

        // 2. 大数据
        if (cyreLioEnabled) {
            // CyreLio receives the undiscounted value and builds its properties from the ad's
            // paidProperties, not its plain properties.
            DTAdReport.reportPaid(
                placementId = ad.placementId,
                adType = AdType.valueOf(ad.type.name),
                adPlatform = AdPlatform.valueOf(ad.platform.name),
                adSource = ad.location,
                seqId = ad.seq,
                value = value,
                currency = currency,
                precision = precision,
                properties = buildAdProperties(ad.type, ad.paidProperties),
                adMediation = AdMediation.valueOf(ad.mediation.name),
                adUnitId = ad.adUnitId,
            )
        }

        // 3. 谷歌 andfb 限制上报
        if (paidReportLimit.switch) {
            // time is in seconds. Example: time 3600 gives 3,600,000 ms, so impressions more than
            // an hour after the first init stop reaching the other backends.
            val expMills = paidReportLimit.time * 1000
            // The early return skips Firebase, AppsFlyer, the Facebook value event and the
            // purchase accumulation. CyreLio has already received the impression in step 2
            // whatever the limit.
            if (timeDelta > expMills) {
                // 后续操作将不会执行
                return
            }
        }

        // 4. 谷歌 折扣上报
        val firebaseAdProperties = Bundle().apply {
            // Firebase's AD_PLATFORM gets the mediation name, while AD_SOURCE gets the platform
            // name.
            putString(FirebaseAnalytics.Param.AD_PLATFORM, adMediation)
            putString(FirebaseAnalytics.Param.AD_FORMAT, adType)
            putString(FirebaseAnalytics.Param.AD_SOURCE, adPlatform)
            putDouble(FirebaseAnalytics.Param.VALUE, adValueDiscountValue)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
        }
        // Whether this Firebase event is sent is decided by firebaseEnabled inside the helper.
        logFirebaseEvent(FirebaseAnalytics.Event.AD_IMPRESSION, firebaseAdProperties)
        // 5. appsflyer 折扣上报
        val afAdProperties = HashMap<String, Any>().apply {
            // The AppsFlyer keys carry the same three names and the discounted revenue.
            put("af_adrev_mediated_network_name", adMediation)
            put("af_adrev_ad_type", adType)
            put("af_adrev_network_name", adPlatform)
            put("af_revenue", adValueDiscountValue)
            put("af_currency", currency)
        }
        // Whether this reaches AppsFlyer is decided by appsFlyerEnabled inside the helper.
        logAppsFlyerEvent("af_ad_view", afAdProperties)

        // 6. facebook 折扣上报
        val facebookProperties = Bundle().apply {
            // Only the currency is attached, since the value is passed separately.
            putString("fb_currency", currency)
        }
        // value * adValueDiscount equals adValueDiscountValue, so Facebook gets the
        // revenue-discounted amount.
        logFacebookValueEvent("AdImpression", value * adValueDiscount, facebookProperties)

        // 7. facebook 购买上报
        accumulateAndReportPurchase(ad.seq, value, currency)
    }

    /**
     * 广告关闭
     */
    fun trackAdClose(ad: IaaAdInfo) {
        // Close is reported only to CyreLio.
        if (!cyreLioEnabled) return
        DTAdReport.reportClose(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            adSource = ad.location,
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告点击
     */
    fun trackAdClick(ad: IaaAdInfo) {
        // 大数据
        if (cyreLioEnabled) {
            // A click is reported twice to CyreLio: once as a click and once as a click
            // conversion.
            DTAdReport.reportClick(
                placementId = ad.placementId,
                adType = AdType.valueOf(ad.type.name),
                adPlatform = AdPlatform.valueOf(ad.platform.name),
                adSource = ad.location,
                seqId = ad.seq,
                properties = buildAdProperties(ad.type, ad.properties),
                adMediation = AdMediation.valueOf(ad.mediation.name),
                adUnitId = ad.adUnitId,
            )
            // The conversion report takes its properties from conversionProperties rather than
            // properties.
            DTAdReport.reportClickConversion(
                placementId = ad.placementId,
                adType = AdType.valueOf(ad.type.name),
                adPlatform = AdPlatform.valueOf(ad.platform.name),
                adSource = ad.location,
                seqId = ad.seq,
                properties = buildAdProperties(ad.type, ad.conversionProperties),
                adMediation = AdMediation.valueOf(ad.mediation.name),
                adUnitId = ad.adUnitId,
            )
        }
        // 三方
        logFirebaseEvent("AdClick")
        // These third-party clicks carry no properties and are sent even when CyreLio is off,
        // since each helper checks only its own flag.
        logAppsFlyerEvent("AdClick")
        logFacebookEvent("AdClick")
    }

    /**
     * 广告中转页
     */
    fun trackAdToShow(ad: IaaAdInfo, adToShowSeqId: String) {
        // Returns before building properties when CyreLio is off.
        if (!cyreLioEnabled) return
        val adProperties = buildAdProperties(ad.type, ad.properties)
        // This key is added after the merge, so it replaces any ad_to_show_seq_id from the
        // provider or the ad.
        adProperties.put("ad_to_show_seq_id", adToShowSeqId)
        // The to-show report carries the merged properties plus the extra seq ID.
        DTAdReport.reportToShow(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            adSource = ad.location,
            seqId = ad.seq,
            properties = adProperties,
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告展示
     */
    fun trackAdShow(ad: IaaAdInfo) {
        // Show is reported only to CyreLio.
        if (!cyreLioEnabled) return
        DTAdReport.reportShow(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            adSource = ad.location,
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    /**
     * 广告奖励
     */
    fun trackAdRewarded(ad: IaaAdInfo) {
        // Rewarded is reported only to CyreLio.
        if (!cyreLioEnabled) return
        // First the reward itself is reported.
        DTAdReport.reportRewarded(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            adSource = ad.location,
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
        // Then a reward conversion is reported with the same properties, not conversionProperties
        // as in trackAdClick.
        DTAdReport.reportRewardConversion(
            placementId = ad.placementId,
            adType = AdType.valueOf(ad.type.name),
            adPlatform = AdPlatform.valueOf(ad.platform.name),
            adSource = ad.location,
            seqId = ad.seq,
            properties = buildAdProperties(ad.type, ad.properties),
            adMediation = AdMediation.valueOf(ad.mediation.name),
            adUnitId = ad.adUnitId,
        )
    }

    // ==================== Firebase / AppsFlyer / Facebook 字段转换 ====================

    private fun logFirebaseEvent(eventName: String, properties: Bundle = Bundle()) {
        // Before init there is no context, so the event is dropped even if Firebase would be
        // enabled.
        val context = appContext ?: return
        if (firebaseEnabled) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, properties)
        }
    }

    private fun logAppsFlyerEvent(eventName: String, properties: Map<String, Any> = mutableMapOf()) {
        // The same pre-init drop applies to AppsFlyer.
        val context = appContext ?: return
        if (appsFlyerEnabled) {
            // The property map is passed as given.
            AppsFlyerLib.getInstance().logEvent(context, eventName, properties)
        }
    }

    private fun logFacebookEvent(eventName: String, properties: Bundle = Bundle()) {
        // The same pre-init drop applies to Facebook.
        val context = appContext ?: return
        if (facebookEnabled) {
            // A new logger is created on each call.
            AppEventsLogger.newLogger(context).logEvent(eventName, properties)
        }
    }

    private fun logFacebookValueEvent(eventName: String, value: Double, properties: Bundle) {
        // The same pre-init drop applies.
        val context = appContext ?: return
        if (facebookEnabled) {
            // This overload attaches a numeric value to the event.
            AppEventsLogger.newLogger(context).logEvent(eventName, value, properties)
        }
    }

    private fun logFacebookPurchase(value: BigDecimal, currency: Currency, parameters: Bundle) {
        // The same pre-init drop applies.
        val context = appContext ?: return
        if (facebookEnabled) {
            // Facebook receives a purchase carrying the cent-truncated amount.
            AppEventsLogger.newLogger(context).logPurchase(value, currency, parameters)
        }
    }

    /**
     * Only CyreLio events gain page_seq_id, through buildProperties.
     */
    private fun logCyreLioEvent(eventName: String, properties: Map<String, Any>) {
        if (cyreLioEnabled) {
            DTAnalytics.trackEvent(eventName, buildProperties(properties))
        }
    }

    /**
     * Facebook 购买上报
     *
     * 在每次广告展示成功后进行上报
     * 逻辑是按币种将广告收益累加，如果累加后的收益不小于0.01，则上报取整到分的部分并保留余数，
     * 否则不做上报，将累加后的收益值保存到 revenueByCurrency
     */
    private var revenueByCurrency: HashMap<String, Double> = hashMapOf()

    /**
     * Example with a discount of 1.0: a stored 0.004 plus a value of 0.008 gives 0.012.
     * floor(1.2)/100 = 0.01 is sent and 0.002 is kept. This runs even when Facebook is off, so
     * remainders still build up and are saved.
     */
    private fun accumulateAndReportPurchase(seqId: String, value: Double, currency: String) {
        val adValueDiscount = adPurchaseDiscount()
        val adValueDiscountValue = value * adValueDiscount
        val oldValue = revenueByCurrency[currency] ?: 0.0
        val newValue = oldValue + adValueDiscountValue
        // Below one cent, nothing is sent and the running total is simply stored.
        if (newValue >= 0.01) {
            // Truncates to whole cents, so the amount sent never exceeds the accumulated total.
            val truncatedValue = floor(newValue * 100) / 100
            // The BigDecimal is made from the double, so it can carry binary rounding digits.
            val sendPrice = truncatedValue.toBigDecimal()
            // Currency.getInstance throws for codes that are not ISO 4217 currency codes. The
            // throw happens before the remainder is updated, so the accumulated value is lost for
            // that call.
            val sendCurrency = Currency.getInstance(currency)
            val purchaseParameters = Bundle().apply {
                putString("fb_content_type", "product")
                // The ad's seq is used as the purchase content ID.
                putString("fb_content_id", seqId)
                putInt("fb_num_items", 1)
            }
            logFacebookPurchase(sendPrice, sendCurrency, purchaseParameters)
            // Only the part below a cent is carried forward for this currency.
            revenueByCurrency[currency] = newValue - truncatedValue
        } else {
            revenueByCurrency[currency] = newValue
        }

        // The whole map is saved after every impression, so init can restore the remainders on the
        // next launch.
        AnalyticsCache.setFbAdRevenueSum(revenueByCurrency)
    }

    // ==================== 大数据id ====================

    fun fetchDtId(onGet: (String) -> Unit) {
        // The ID arrives through a listener, possibly later. In init the callback makes it the
        // AppsFlyer customer user ID.
        DTAnalytics.requestCyreLioId(object : OnCyreLioIdListener {
            override fun onCyreLioIdReady(cyreLioId: String) {
                // The ID is passed on unchanged to the caller's callback.
                onGet.invoke(cyreLioId)
            }
        })
    }
}
