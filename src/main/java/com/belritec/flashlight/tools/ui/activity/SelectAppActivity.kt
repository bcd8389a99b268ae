/*
 * Lets the user pick which launchable apps to keep, and stores the chosen package names through
 * CacheUtil. initView fills the list in the background: it queries launcher activities, drops this
 * app's own package, puts apps that were already saved first, and hands the list and the saved set
 * to the adapter. Each tap flips that row's entry in the adapter's selectionMap. The save menu
 * item reads the adapter's selected apps, stores them and leaves the screen. An interstitial is
 * preloaded when the view is set up and shown after finish if it is ready by then.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.AppUtils.AppInfo
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySelectappBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.AppInfoAdapter
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SelectAppActivity : BaseActivity<BaseViewModel, ActivitySelectappBinding>() {

    private val appInfoAdapter by lazy { AppInfoAdapter() }
    private var appList: MutableList<AppInfo> = mutableListOf()


    override fun providePageName(): String = "SelectAppActivity"


    override fun finish() {
        super.finish()
        // The interstitial shows only if one loaded in time for the same selectApp config that
        // initAds preloaded; otherwise the safe call skips it and the screen just closes.
        IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().selectApp)?.showInterstitial(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAds()
        initAppBar()
        initRecyclerView()
        showLoading(getString(R.string.loading))
        // Sorting, adapter updates and dismissing the loading view run on Main after the switch
        // back from IO.
        lifecycleScope.launch(Dispatchers.Main) {
            // The package queries and the icon loading for every launcher entry run on the IO
            // dispatcher, away from the main thread.
            withContext(Dispatchers.IO) {
                appList = queryLaunchableApps(this@SelectAppActivity)
                    .filter { it.packageName != AppUtils.getAppPackageName() }
                    .toMutableList()
            }
            // The descending boolean sort puts true before false. For example, a saved "Zoom"
            // comes before an unsaved "Alarm", and names decide the order inside each group.
            val selectionSet = CacheUtil.getUserAppList()
            // Already selected apps first, then by name
            appList.sortWith(
                compareByDescending<AppInfo> { selectionSet.contains(it.packageName) }
                    .thenBy { it.name }
            )
            appInfoAdapter.updateSelection(appList, selectionSet)
            appInfoAdapter.submitList(appList)
            dismissLoading()
        }
    }



    private fun initAds() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().selectApp)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().selectApp)
    }
    private fun initAppBar() {
        mViewBind.layoutToolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.select_app),
            imageRes = R.drawable.arrow_left,
            menuRes = R.menu.menu_save,
            onImageClick = { onBackPressed() },
            onMenuItemClick = { menuItem ->
                when (menuItem.itemId) {
                    R.id.save -> {
                        saveSelection()
                        true
                    }
                    else -> false
                }
            }
        )
    }

    private fun initRecyclerView() {
        mViewBind.rvApp.setupRecyclerView(
            LinearLayoutManager(this),
            appInfoAdapter,
            false
        )
        // Only the position is used, so a click always toggles the row that was tapped.
        appInfoAdapter.setOnItemClickListener { _, _, position -> toggleItemSelected(position) }
    }

    private fun toggleItemSelected(position: Int) {
        val appInfo = appInfoAdapter.items[position]
        // A package with no entry in selectionMap counts as unselected, so its first tap marks it
        // selected.
        val isSelected = appInfoAdapter.selectionMap[appInfo.packageName] ?: false
        appInfoAdapter.selectionMap[appInfo.packageName] = !isSelected
        // Only the changed row is rebound, so it can show its new state without rebuilding the
        // whole list.
        appInfoAdapter.notifyItemChanged(position)
    }

    private fun saveSelection() {
        val selectApps = appInfoAdapter.selectedApps
        // Collecting into a set removes duplicate package names, and the set replaces whatever
        // list was stored before.
        val selectedPackageNames = selectApps.map { it.packageName }.toSet()
        CacheUtil.setUserAppList(selectedPackageNames)
        onBackPressed()
    }


    /**
     * One entry is built for each resolved launcher activity, so a package with two launcher
     * activities yields two entries.
     */
    private fun queryLaunchableApps(context: Context): List<AppInfo> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
        val result: MutableList<AppInfo> = ArrayList(apps.size)

        for (ai in apps) {
            val packageName = ai.activityInfo.packageName
            val name = pm.getApplicationLabel(ai.activityInfo.applicationInfo).toString()
            val icon = ai.loadIcon(pm)
            val packagePath = ai.activityInfo.applicationInfo.sourceDir

            @Suppress("DEPRECATION")
            val pi = pm.getPackageInfo(packageName, 0)
            val versionName = pi.versionName
            // From API 28, longVersionCode is cut to an Int, which keeps only its low 32 bits.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode.toInt()
            } else {
                pi.versionCode
            }
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report -1.
            val minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ai.activityInfo.applicationInfo.minSdkVersion
            } else {
                -1
            }
            val targetSdkVersion = ai.activityInfo.applicationInfo.targetSdkVersion
            // isSystem is true when the FLAG_SYSTEM bit is set in the application flags.
            val isSystem = (ai.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

            result.add(
                AppInfo(
                    packageName,
                    name,
                    icon,
                    packagePath,
                    versionName,
                    versionCode,
                    minSdkVersion,
                    targetSdkVersion,
                    isSystem
                )
            )
        }

        return result
    }

}
