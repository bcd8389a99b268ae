/*
 * Checks CacheUtil's stored settings in two ways. A fresh store must give the defaults the screens
 * start from. Every value written must survive a simulated restart. snapshot() reads each setting
 * into one list in a fixed order, so both tests compare whole lists, and the expected lists must
 * keep that same order. start() loads the remote-config defaults and initializes MMKV before each
 * test, because CacheUtil reads through them.
 */
package com.belritec.flashlight.tools.utils

import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum
import com.belritec.flashlight.tools.ui.enums.LanguageEnum
import com.belritec.flashlight.tools.ui.enums.LedColorEnum
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.helper.loadRemoteDefaults
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CacheUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        loadRemoteDefaults()
        MMKV.initialize(app)
    }

    /**
     * Reads thirty typed getters and four raw keys, each raw key with its own fallback. Positions
     * pair one for one with the expected lists below, so a new setting must be added in all three
     * lists at the same index.
     */
    private fun snapshot() = with(CacheUtil) {
        listOf(
            isAgree(), getDayNowMills(), getLanguage(), turnOn, switchButton, switchCallButton, switchSMSButton,
            patternTime, flashingType, getSettings(), getUserAppList(), mode, getLightMode(), vibrationMode,
            getSoundType(), getSoundVolume(), getSoundSensitivity(), getSoundTime(), getFlashLight(), getVibration(),
            shakeSwitch, getShakeVibrationSwitch(), getShakeSensitivityValue(), getProgress(), screenSpeed,
            getColorBackground(), getColorText(), skin, getAllNotificationNum(), getCurrentNotificationCondition(),
            getString("led_text", "-"), getInt("led_speed", 15), getLong("first_open", 0), getBoolean("skin_has_lock", true),
        )
    }

    /** A fresh store gives the state the screens start from (the language from the device: German here). */
    @Test
    @Config(qualifiers = "de")
    fun givesTheImpliedDefaults() {
        // The "de" qualifier makes the device language German, so the language default is Deutsch.
        // On a fresh store the four raw keys give their fallbacks: "-", 15, 0 and true.
        assertEquals(
            listOf<Any>(
                false, 0L, LanguageEnum.Deutsch, false, false, false, false,
                500L, FlashingTypeEnum.Continuous, "", emptySet<String>(), 2, 0, 0,
                SoundTypeEnum.Bird, 100, 50L, 0, true, true,
                false, true, 5, 0, 1,
                LedColorEnum.Black, LedColorEnum.White, SkinEnum.Orange, 0, 0,
                "-", 15, 0L, true,
            ),
            snapshot(),
        )
    }

    /** Every setting written is read back after the store is reopened from its file. */
    @Test
    fun keepsEachSettingAcrossARestart() = with(CacheUtil) {
        // Every value written differs from its default, as comparing the two expected lists
        // position by position shows. A read that ignored the store would therefore fail the
        // comparison.
        setAgree(true); setDayNowMills(7L); setLanguage(LanguageEnum.Urdu); turnOn = true; switchButton = true
        switchCallButton = true; switchSMSButton = true; patternTime = 150L; flashingType = FlashingTypeEnum.Rhythm
        setSettings("{\"battery\":true}"); setUserAppList(setOf("a.b", "c.d")); saveMode(3); setLightMode(2)
        vibrationMode = 1; setSoundType(SoundTypeEnum.Customize); setSoundVolume(40); setSoundSensitivity(90L)
        setSoundTime(3); setFlashLight(false); setVibration(false); shakeSwitch = true; setShakeVibrationSwitch(false)
        setShakeSensitivityValue(9); saveProgress(10); screenSpeed = 10; setColorBackground(LedColorEnum.Red)
        setColorText(LedColorEnum.Blue); skin = SkinEnum.Pink; setAllNotificationNum(4); setCurrentNotificationCondition(2)
        putString("led_text", "hi"); putInt("led_speed", 25); putLong("first_open", 9L); putBoolean("skin_has_lock", false)
        // Taken before the restart. Comparing it afterwards shows nothing was lost, and the
        // literal list below shows each write took effect.
        val written = snapshot()

        // a restart: the preferences are read again from disk and MMKV is initialized anew
        app.baseContext.javaClass.getMethod("reloadSharedPreferences").apply { isAccessible = true }.invoke(app.baseContext)
        MMKV.initialize(app)
        assertEquals(written, snapshot())
        // Without this check, two snapshots that both ignored the writes would still be equal, and
        // the restart comparison would pass.
        assertEquals(
            listOf<Any>(
                true, 7L, LanguageEnum.Urdu, true, true, true, true, 150L, FlashingTypeEnum.Rhythm, "{\"battery\":true}",
                setOf("a.b", "c.d"), 3, 2, 1, SoundTypeEnum.Customize, 40, 90L, 3, false, false, true, false, 9, 10, 10,
                LedColorEnum.Red, LedColorEnum.Blue, SkinEnum.Pink, 4, 2, "hi", 25, 9L, false,
            ),
            written,
        )
    }
}
