package com.belritec.flashlight.tools.utils

import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum
import com.belritec.flashlight.tools.ui.enums.LanguageEnum
import com.belritec.flashlight.tools.ui.enums.LedColorEnum
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.tencent.mmkv.MMKV

/**
 * The app's settings, kept in MMKV (initialized by FlashApplication). Enums are stored by name; each getter's
 * default is the state a screen starts from before the user changes it.
 */
object CacheUtil {
    val instance: CacheUtil get() = this

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getBoolean(key: String, default: Boolean): Boolean = kv.decodeBool(key, default)
    fun putBoolean(key: String, value: Boolean) { kv.encode(key, value) }
    fun getInt(key: String, default: Int): Int = kv.decodeInt(key, default)
    fun putInt(key: String, value: Int) { kv.encode(key, value) }
    fun getLong(key: String, default: Long): Long = kv.decodeLong(key, default)
    fun putLong(key: String, value: Long) { kv.encode(key, value) }
    fun getString(key: String, default: String): String = kv.decodeString(key, default) ?: default
    fun putString(key: String, value: String) { kv.encode(key, value) }

    private inline fun <reified T : Enum<T>> getEnum(key: String, default: T): T =
        kv.decodeString(key, null).let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: default

    private fun putEnum(key: String, value: Enum<*>) { kv.encode(key, value.name) }

    /** Splash's privacy/terms agreement. */
    fun isAgree(): Boolean = getBoolean("agree", false)
    fun setAgree(agree: Boolean) = putBoolean("agree", agree)

    fun getDayNowMills(): Long = getLong("day_now_mills", 0L)
    fun setDayNowMills(mills: Long) = putLong("day_now_mills", mills)

    /** Whether a feature page has been opened. */
    fun setPage(page: String, visited: Boolean) = putBoolean("page_$page", visited)

    /** Until a language is picked, the device's own. */
    fun getLanguage(): LanguageEnum = getEnum("language", LanguageEnum.fromSystemLocale())
    fun setLanguage(language: LanguageEnum) = putEnum("language", language)

    // Feature switches start off: each is turned on by the user (most behind a permission).
    /** Clap to find phone. */
    var turnOn: Boolean
        get() = getBoolean("turn_on", false)
        set(value) = putBoolean("turn_on", value)

    /** Flash alert master switch, and its call and message switches. */
    var switchButton: Boolean
        get() = getBoolean("switch_button", false)
        set(value) = putBoolean("switch_button", value)
    var switchCallButton: Boolean
        get() = getBoolean("switch_call_button", false)
        set(value) = putBoolean("switch_call_button", value)
    var switchSMSButton: Boolean
        get() = getBoolean("switch_sms_button", false)
        set(value) = putBoolean("switch_sms_button", value)

    /** Flash alert speed in ms, on BelriTec's slider of 50 ms steps: the middle of its 0-1000 range. */
    var patternTime: Long
        get() = getLong("pattern_time", 500L)
        set(value) = putLong("pattern_time", value)

    var flashingType: FlashingTypeEnum
        get() = getEnum("flashing_type", FlashingTypeEnum.Continuous)
        set(value) = putEnum("flashing_type", value)

    /** Advanced alert rules as SettingsBean JSON; empty until AdvancedSettingActivity saves them. */
    fun getSettings(): String = getString("settings", "")
    fun setSettings(json: String) = putString("settings", json)

    /** Package names of the apps whose notifications flash. */
    fun getUserAppList(): Set<String> = kv.decodeStringSet("user_app_list", null) ?: emptySet()
    fun setUserAppList(apps: Set<String>) { kv.encode("user_app_list", apps) }

    /** Flashlight mode: 1 SOS, 2 torch, 3 music. The lamp is a torch until another mode is chosen. */
    var mode: Int
        get() = getInt("mode", 2)
        set(value) = putInt("mode", value)
    fun saveMode(mode: Int) { this.mode = mode }

    /** Find phone's light mode (LightModeEnum.type); 0 = none saved, which stands for Default. */
    fun getLightMode(): Int = getInt("light_mode", 0)
    fun setLightMode(type: Int) = putInt("light_mode", type)

    /** VibrationModeEnum.type; 0 is Default. */
    var vibrationMode: Int
        get() = getInt("vibration_mode", 0)
        set(value) = putInt("vibration_mode", value)

    fun getSoundType(): SoundTypeEnum = getEnum("sound_type", SoundTypeEnum.Bird)
    fun setSoundType(type: SoundTypeEnum) = putEnum("sound_type", type)

    /** Alarm volume, percent of the music stream's maximum: full, as the alarm is for finding the phone. */
    fun getSoundVolume(): Int = getInt("sound_volume", 100)
    fun setSoundVolume(volume: Int) = putInt("sound_volume", volume)

    /** Clap sensitivity, 10-100 in tens; the default comes from remote config (sound_sensitivity_default). */
    fun getSoundSensitivity(): Long = getLong("sound_sensitivity", RemoteConfigHelper.getSoundSensitivityDefault())
    fun setSoundSensitivity(sensitivity: Long) = putLong("sound_sensitivity", sensitivity)

    /** Index of the alarm length label (15s, 30s, 1m, 2m). */
    fun getSoundTime(): Int = getInt("sound_time", 0)
    fun setSoundTime(index: Int) = putInt("sound_time", index)

    /** Find phone's flash and vibration switches start on (its switches are painted for an "on" cached state). */
    fun getFlashLight(): Boolean = getBoolean("flash_light", true)
    fun setFlashLight(on: Boolean) = putBoolean("flash_light", on)
    fun getVibration(): Boolean = getBoolean("vibration", true)
    fun setVibration(on: Boolean) = putBoolean("vibration", on)

    var shakeSwitch: Boolean
        get() = getBoolean("shake_switch", false)
        set(value) = putBoolean("shake_switch", value)
    fun getShakeVibrationSwitch(): Boolean = getBoolean("shake_vibration_switch", true)
    fun setShakeVibrationSwitch(on: Boolean) = putBoolean("shake_vibration_switch", on)

    /** Shake sensitivity 1-10 (slider progress + 1): the middle. */
    fun getShakeSensitivityValue(): Int = getInt("shake_sensitivity", 5)
    fun setShakeSensitivityValue(value: Int) = putInt("shake_sensitivity", value)

    /** Screen light colour, an index into ScreenActivity's colours: the first. */
    fun getProgress(): Int = getInt("screen_progress", 0)
    fun saveProgress(progress: Int) = putInt("screen_progress", progress)

    /** Screen strobe speed 1-10: the slowest. */
    var screenSpeed: Int
        get() = getInt("screen_speed", 1)
        set(value) = putInt("screen_speed", value)

    /** LED banner: white text (the first colour) on black. */
    fun getColorBackground(): LedColorEnum = getEnum("color_background", LedColorEnum.Black)
    fun setColorBackground(color: LedColorEnum) = putEnum("color_background", color)
    fun getColorText(): LedColorEnum = getEnum("color_text", LedColorEnum.White)
    fun setColorText(color: LedColorEnum) = putEnum("color_text", color)

    /** The first skin, the only one not locked. */
    var skin: SkinEnum
        get() = getEnum("skin", SkinEnum.Orange)
        set(value) = putEnum("skin", value)

    /** Feature notices counted by NotificationUtils, and when the last was posted. */
    fun getAllNotificationNum(): Int = getInt("all_notification_num", 0)
    fun setAllNotificationNum(num: Int) = putInt("all_notification_num", num)
    fun getCurrentNotificationCondition(): Int = getInt("current_notification_condition", 0)
    fun setCurrentNotificationCondition(num: Int) = putInt("current_notification_condition", num)
    fun getLastPushTime(): Long = getLong("last_push_time", 0L)
    fun setLastPushTime(time: Long) = putLong("last_push_time", time)

    val fbAdRevenueSum: Float get() = kv.decodeFloat("fb_ad_revenue_sum", 0f)
}
