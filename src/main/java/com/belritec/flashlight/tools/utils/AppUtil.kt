package com.belritec.flashlight.tools.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.belritec.flashlight.tools.R

/**
 * Network state and the app's outward links: store page, share, privacy policy and terms (the pages Splash's
 * agreement links to).
 */
object AppUtil {
    private const val PRIVACY_POLICY_URL = "https://docs.example/privacy-policy"
    private const val TERMS_OF_SERVICE_URL = "https://docs.example/terms-of-service"

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** A network is up. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean =
        connectivity(context).activeNetworkInfo?.isConnected == true

    /** The active network reaches the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = connectivity(context)
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** This app's store page: the store app, or the web store when no app handles market links. */
    fun goAppMarket(context: Context) {
        try {
            open(context, "market://details?id=${context.packageName}")
        } catch (e: ActivityNotFoundException) {
            open(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
        }
    }

    /** Rating happens on the store page. */
    fun rateUs(context: Context) = goAppMarket(context)

    fun shareApp(context: Context) {
        val text = context.getString(R.string.app_name) +
            "\nhttps://play.google.com/store/apps/details?id=${context.packageName}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openPrivacyPolicy(context: Context) = open(context, PRIVACY_POLICY_URL)

    fun openTermsOfService(context: Context) = open(context, TERMS_OF_SERVICE_URL)
}
