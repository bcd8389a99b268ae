package com.belritec.flashlight.tools

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.ProcessUtils
import com.belritec.flashlight.tools.alive.TraceServiceImpl
import com.belritec.flashlight.tools.alive.wakeup.DaemonEnv
import com.belritec.flashlight.tools.receiver.TimeTickerReceiver
import com.belritec.flashlight.tools.sync.SyncAdapterManager
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.solralin.ad.core.IaaAdSdk
import com.solralin.analytics.IaaAnalyticsSdk
import com.solralin.base.enum_.IaaAdMediation
import com.tencent.mmkv.MMKV

open class FlashApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so the companion's application is ready before any
        // provider or onCreate code runs; reading it earlier throws
        // UninitializedPropertyAccessException.
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        if (ProcessUtils.isMainProcess()) {
            MMKV.initialize(application)
            initSdks(this, true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The three-argument registerReceiver overload exists only from API 26.
                // ACTION_TIME_TICK reaches only receivers registered at runtime, once a minute.
                registerReceiver(TimeTickerReceiver(), IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_EXPORTED)
            }
        }
        // Outside the ProcessUtils.isMainProcess() check, so this runs in every process the app starts, on API
        // levels below 33 only. 180000 ms is three minutes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            DaemonEnv.initialize(this, TraceServiceImpl::class.java, 180000)
            // Cleared before startService so the service does not start in a stopped state.
            TraceServiceImpl.setStopped(false)
            DaemonEnv.startService(TraceServiceImpl::class.java)
        }
        SyncAdapterManager.setupAccountSync(this)
    }

    companion object {
        private fun initAdSdk(context: Context) {
            IaaAdSdk.initialize(context, IaaAdMediation.ADMOB, isTest = false, isDebug = false)
            // These are passed as function references rather than values read now, so the SDK can
            // fetch the current remote setting each time it needs one.
            IaaAdSdk.nativeAdShowDelay = RemoteConfigHelper::getNativeAdShowDelay
            IaaAdSdk.interstitialAdInterval = RemoteConfigHelper::getAdInterstitialIntervalTime
            
            // 设置 AdMob 预加载配置
            IaaAdSdk.admobPreloadConfig = RemoteConfigHelper::getAdmobPreloadConfig
            
            // 设置 AdMob 缓存配置
            IaaAdSdk.admobCacheConfig = RemoteConfigHelper::getAdmobCacheConfig
        }

        private fun initAnalyticsSdk(context: Context) {
            IaaAnalyticsSdk.init(
                context = context,
                dtAppId = "YOUR_APP_ID",
                afKey = "YOUR_APP_KEY",
                useFirebase = true,
                useFacebook = true,
                showLog = false
            )
            IaaAnalyticsSdk.setAdRevenueDiscount(RemoteConfigHelper::getAdValueDiscount)
            IaaAnalyticsSdk.setAdPurchaseDiscount(RemoteConfigHelper::getAdPurchaseDiscount)
            IaaAnalyticsSdk.setAdPaidReportLimit(RemoteConfigHelper::getAdPaidReportLimit)
            IaaAnalyticsSdk.setAdBaseProperties(DataTrackHelper::buildAdConfigParams)
        }

        private fun initRemoteConfig() {
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                setMinimumFetchIntervalInSeconds(3600L)
            })
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate()
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    remoteConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                }
            })
        }

        lateinit var application: FlashApplication

        fun initSdks(context: Context, isAdFree: Boolean) {
            // Remote config is set up before the analytics and ad SDKs that read from
            // RemoteConfigHelper.
            initRemoteConfig()
            initAnalyticsSdk(context)
            initAdSdk(context)
        }
    }
}
