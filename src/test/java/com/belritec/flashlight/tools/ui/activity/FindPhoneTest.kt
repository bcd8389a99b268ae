package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.PhoneFinderService
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.ui.enums.HelpEnum
import com.belritec.flashlight.tools.ui.enums.LightModeEnum
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.enums.VibrationModeEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.DetectorController
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FindPhoneTest {
    private val shadowApp get() = shadowOf(Torch.app)
    private val vibrator get() = shadowOf(Torch.app.getSystemService(Vibrator::class.java))
    private val players = mutableListOf<MediaPlayer>()
    private val playing get() = players.last().takeIf { it.isPlaying }?.let { shadowOf(it) }

    @Before
    fun setUp() {
        Torch.setUp()
        // The detector is one per process: drop the one a service of an earlier test left.
        DetectorController.release()
        shadowApp.grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
    }

    /** Main's tile opens it; the microphone (and notifications) are granted unless [ask]. */
    private fun findPhone(ask: Boolean = false): FindPhoneActivity {
        if (!ask) shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        Torch.click(Screens.open(MainActivity::class.java).mViewBind.findPhone)
        return Steps.open(FindPhoneActivity::class.java)
    }

    /** The microphone hears [level]; true when that set off the alarm (touch-off opened) within 3 s. */
    private fun clap(level: Short, start: Intent? = null): Pair<ServiceController<PhoneFinderService>, Boolean> {
        Torch.hear(level)
        val s = Robolectric.buildService(PhoneFinderService::class.java, start).create().startCommand(0, 1)
        return s to Torch.await { shadowApp.peekNextStartedActivity()?.component?.className == TouchOffActivity::class.java.name }
    }

    private fun tapSound(list: RecyclerView, position: Int) = Torch.click(Steps.row(list, position).findViewById<View>(R.id.image_sound)!!)

    /**
     * Turned on (notifications, then the microphone granted), a clap sounds the alarm (Bird), flashes and vibrates
     * until touch-off's button, which turns it off and puts the audio back to normal; one tap turns it on again.
     */
    @Test
    fun clapSoundsTheAlarmUntilTouchOff() {
        val find = findPhone(ask = true)
        Torch.click(find.mViewBind.tvClap)
        Steps.grant(find, Manifest.permission.POST_NOTIFICATIONS)
        Steps.grant(find, Manifest.permission.RECORD_AUDIO)
        assertTrue(CacheUtil.turnOn)
        val (service, alarmed) = clap(30000, Steps.service(PhoneFinderService::class.java))
        assertTrue(alarmed)
        val touchOff = Steps.open(TouchOffActivity::class.java)
        assertEquals(SoundTypeEnum.Bird.audioRes, playing!!.sourceResId)
        assertTrue(Torch.on)
        assertTrue(vibrator.isVibrating)
        val audio = Torch.app.getSystemService(AudioManager::class.java)!!
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        Torch.click(touchOff.mViewBind.lottieOff)
        assertEquals(PhoneFinderService::class.java.name, shadowApp.nextStoppedService.component!!.className)
        service.destroy()
        assertNull(playing)
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        assertFalse(Torch.on)
        assertFalse(CacheUtil.turnOn)
        assertEquals(find.getString(R.string.tap_to_active), find.mViewBind.tvClap.text)
        Torch.click(find.mViewBind.tvClap)
        assertTrue(CacheUtil.turnOn)
    }

    /** Sensitivity: lowest (10) needs the loudest peak, so 30000 of 32767 is not a clap; highest (100) hears 5000. */
    @Test
    fun sensitivitySetsHowLoudAClapMustBe() {
        val find = findPhone()
        find.mViewBind.sensitivitySeekbar.progress = 0
        val (quiet, alarmed) = clap(30000)
        assertFalse(alarmed)
        quiet.destroy()
        find.mViewBind.sensitivitySeekbar.progress = 9
        assertTrue(clap(5000).second)
    }

    /** Alarm time "1m": still sounding after 59 s, over (and listening again) at 60 s. */
    @Test
    fun alarmLastsTheChosenTime() {
        val find = findPhone()
        find.mViewBind.labels.getChildAt(2).performClick()
        assertTrue(clap(30000).second)
        Torch.hear(0)
        Torch.idle(59_000)
        assertTrue(vibrator.isVibrating)
        Torch.idle(1_000)
        assertFalse(vibrator.isVibrating)
        assertNull(playing)
    }

    /** Chicken picked on the screen's own row, flash and vibration off, volume at half: Chicken sounds at half volume, dark and still. */
    @Test
    fun switchesAndVolume() {
        val find = findPhone()
        tapSound(find.mViewBind.rvSound, 1)
        find.mViewBind.switchButtonFlashlight.performClick()
        find.mViewBind.switchButtonVibration.performClick()
        find.mViewBind.volumeSeekbar.progress = 50
        assertTrue(clap(30000).second)
        assertEquals(SoundTypeEnum.Chicken.audioRes, playing!!.sourceResId)
        val audio = Torch.app.getSystemService(AudioManager::class.java)!!
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(Torch.on)
        assertFalse(vibrator.isVibrating)
    }

    /** More opens the sound list: each sound previews; the saved one is the alarm. */
    @Test
    fun pickEachAlarmSound() {
        val find = findPhone()
        tapSound(find.mViewBind.rvSound, 4)
        val sounds = Steps.open(SoundTypeActivity::class.java)
        for ((i, sound) in SoundTypeEnum.getSoundTypes().filter { it.audioRes != 0 }.withIndex()) {
            tapSound(sounds.mViewBind.rvSound, i)
            sounds.mViewBind.icStart.performClick()
            assertEquals(sound.audioRes, playing!!.sourceResId)
            sounds.mViewBind.icStart.performClick()
            assertNull(playing)
        }
        tapSound(sounds.mViewBind.rvSound, 2)
        Steps.menu(sounds.mViewBind.toolbar.toolbar, R.id.save)
        assertTrue(clap(30000).second)
        assertEquals(SoundTypeEnum.Dog.audioRes, playing!!.sourceResId)
    }

    /** Customize: a picked audio file is copied in, previews, and once saved is the alarm. */
    @Test
    fun customAudioFile() {
        tapSound(findPhone().mViewBind.rvSound, 4)
        val sounds = Steps.open(SoundTypeActivity::class.java)
        tapSound(sounds.mViewBind.rvSound, SoundTypeEnum.getSoundTypes().indexOf(SoundTypeEnum.Customize))
        val pick = shadowOf(sounds).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val uri = Uri.parse("content://media/audio/7")
        shadowOf(Torch.app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(sounds).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        val file = File(Torch.app.filesDir, "custom/sound.mp3")
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
        sounds.mViewBind.icStart.performClick()
        assertEquals(DataSource.toDataSource(file.absolutePath), playing!!.dataSource)
        Steps.menu(sounds.mViewBind.toolbar.toolbar, R.id.save)
        assertEquals(SoundTypeEnum.Customize, CacheUtil.getSoundType())
        assertTrue(clap(30000).second)
        assertEquals(DataSource.toDataSource(file.absolutePath), playing!!.dataSource)
    }

    /**
     * A mode picked but not saved is dropped: Default shows again. Flash mode SOS (dots of 200 ms): the torch is dark
     * 250 ms into the alarm, where Default (500 ms) is lit.
     */
    @Test
    fun flashMode() {
        Torch.click(findPhone().mViewBind.settingFlash)
        Steps.row(Steps.open(FlashModeActivity::class.java).mViewBind.rvMode, 1).performClick()
        val modes = Screens.open(FlashModeActivity::class.java)
        assertEquals(listOf(true, false, false), LightModeEnum.entries.map { it.default })
        Steps.row(modes.mViewBind.rvMode, 1).performClick()
        Steps.menu(modes.mViewBind.toolbar.toolbar, R.id.save)
        assertTrue(clap(30000).second)
        assertTrue(Torch.on)
        Torch.idle(250)
        assertFalse(Torch.on)
    }

    /** A mode picked but not saved is dropped. Vibration mode Heartbeat: the alarm vibrates 500 ms on, 500 ms off. */
    @Test
    fun vibrationMode() {
        Torch.click(findPhone().mViewBind.settingVibration)
        Steps.row(Steps.open(VibrationModeActivity::class.java).mViewBind.rvMode, 1).performClick()
        val modes = Screens.open(VibrationModeActivity::class.java)
        assertEquals(listOf(true, false, false), VibrationModeEnum.entries.map { it.default })
        Steps.row(modes.mViewBind.rvMode, 1).performClick()
        Steps.menu(modes.mViewBind.toolbar.toolbar, R.id.save)
        assertTrue(clap(30000).second)
        assertArrayEquals(longArrayOf(500, 500), vibrator.pattern)
    }

    /** Reached from a notification (type 1): how to use lists its steps. */
    @Test
    fun help() {
        Screens.open(MainActivity::class.java, Intent(Torch.app, MainActivity::class.java).putExtra("type", "1"))
        Steps.menu(Steps.open(FindPhoneActivity::class.java).mViewBind.layoutToolbar.toolbar, R.id.how_to_use)
        assertEquals(HelpEnum.entries.size, Steps.open(HelpPhoneActivity::class.java).mViewBind.rvHelp.adapter!!.itemCount)
    }
}
