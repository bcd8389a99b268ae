/*
 * Turns each layout resource name into the name of the view-binding class generated for it and
 * inflates every class that exists, using the app theme. A layout whose views do not match its
 * binding then throws during the test.
 */
package com.belritec.flashlight.tools

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /** Each binding class inflates its layout: a layout that lacks a bound view or has the wrong type fails. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BelriTec)
        val inflater = LayoutInflater.from(context)
        val bound = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Layouts without a binding class are skipped, not counted.
            val binding = runCatching { Class.forName("com.belritec.flashlight.tools.databinding.$name") }.getOrNull()
                ?: return@mapNotNull null
            binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            name
        }
        // Pins the count, so adding or removing a bound layout needs this number changed.
        assertEquals(52, bound.size)
    }
}
