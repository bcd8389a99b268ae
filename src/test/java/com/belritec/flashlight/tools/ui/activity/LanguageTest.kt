/*
 * Opens LanguageActivity, picks a row, saves and then checks both the value stored by CacheUtil
 * and the locale that AppCompatDelegate applied. A shared pick helper clicks the row and the save
 * button in that order. Each test covers a different entry into the screen: the plain settings
 * mode, the default taken from the device qualifiers, and the first-run mode that goes on to the
 * guide.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.enums.LanguageEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: the language list; the picked one saved and applied as the app's locale. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * The row is found by the enum's ordinal, so the list must show the languages in
     * LanguageEnum's order; save is tapped only after the row, then idle lets the locale change
     * and any navigation finish.
     */
    private fun pick(screen: LanguageActivity, language: LanguageEnum) {
        screen.mViewBind.rvLanguage.findViewHolderForAdapterPosition(language.ordinal)!!.itemView.performClick()
        screen.findViewById<View>(R.id.save)!!.performClick()
        idle()
    }

    @Test
    fun pickedLanguageIsSavedAndApplied() {
        val screen = launch<LanguageActivity>()
        // One row per LanguageEnum entry, none hidden and none added.
        assertEquals(LanguageEnum.entries.size, screen.mViewBind.rvLanguage.adapter!!.itemCount)
        pick(screen, LanguageEnum.FRENCH)
        assertEquals(LanguageEnum.FRENCH, CacheUtil.getLanguage())
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(screen.isFinishing)
        // Without the first-run extra, saving only finishes the screen and starts no activity.
        assertEquals(listOf<String>(), startedClasses())
    }

    /** With none picked, the device's language is the one chosen, Brazilian Portuguese and Latin American Spanish too. */
    @Test
    fun deviceLanguageIsTheDefault() {
        // The qualifiers are BCP 47 resource qualifiers; with no language saved, getLanguage must
        // map them to the regional entries and not to plain Portuguese or Spanish.
        for ((qualifiers, language) in listOf("b+pt+BR" to LanguageEnum.Portuguese, "b+es+419" to LanguageEnum.SPANISH_LATIN)) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            assertEquals(language, CacheUtil.getLanguage())
        }
        pick(launch<LanguageActivity>(), LanguageEnum.Portuguese)
        // The applied locale keeps the region, so the tag is pt-BR and not pt.
        assertEquals("pt-BR", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    /** The first-run mode goes on to the guide with the launch extras. */
    @Test
    fun firstRunModeGoesOnToTheGuide() {
        // languageType "first" turns saving into a step of the first run: Guide2Activity opens
        // next and the type extra is passed on unchanged.
        pick(launch<LanguageActivity>(Intent().putExtra("languageType", "first").putExtra("type", "7")), LanguageEnum.Deutsch)
        val next = started().single()
        assertEquals(Guide2Activity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra("type"))
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
