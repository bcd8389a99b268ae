// Replacement for JetpackMvvm's toHtml (me.hgj.jetpackmvvm), not served by the registry: the string read as
// HTML by HtmlCompat (android.text.Html).
package me.hgj.jetpackmvvm.ext.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toHtml(flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned = HtmlCompat.fromHtml(this, flag)
