/*
 * Robolectric tests drive FlashlightActivity through the Torch and Screens helpers by clicking its
 * views, letting time pass and then reading the torch state, the saved mode, the compass views,
 * the pinned shortcuts and the camera preview. Every test starts from Torch.setUp with camera and
 * microphone permissions granted, so the lamp and the music mode can run. The sensor, shortcut and
 * camera services are set up through Robolectric shadows, and results are read back from the
 * binding's views, from CacheUtil or from the torch.
 */
package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.ShortcutManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
class FlashlightActivityTest {
    @Before
    fun setUp() {
        Torch.setUp()
        // RECORD_AUDIO is granted next to CAMERA because the music mode follows the microphone.
        shadowOf(Torch.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Opens the mode dialog from tvMode, taps the option with the given view id, confirms with
     * tv_ok and then lets pending work run, so the new mode is in effect before the caller checks
     * CacheUtil.mode or the torch.
     */
    private fun FlashlightActivity.pickMode(id: Int) {
        Torch.click(mViewBind.tvMode)
        // getLatestDialog returns the dialog opened by the tvMode click just above, so it must be
        // read after that click.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id)!!.performClick()
        Torch.click(dialog.findViewById(R.id.tv_ok)!!)
        Torch.idle()
    }

    /** The lamp lights the torch in the chosen mode; SOS flashes ... --- ... at 200 ms a unit; music follows the microphone. */
    @Test
    fun lampRunsTheChosenMode() {
        val screen = Screens.open(FlashlightActivity::class.java)
        Torch.click(screen.mViewBind.imageFlashLamp)
        assertTrue(Torch.on)
        screen.pickMode(R.id.tv_sos)
        assertEquals(1, CacheUtil.mode)
        assertEquals(screen.getString(R.string.sos), screen.mViewBind.tvMode.text)
        // The first sample comes 100 ms in, and each later one comes 200 ms after the last, so
        // every sample lands mid-unit and never on an on/off edge; 34 samples cover 8 + 14 + 12
        // units.
        val seen = (0 until 34).joinToString("") { Torch.idle(if (it == 0) 100 else 200); if (Torch.on) "1" else "0" }
        // S is 1 0 1 0 1 followed by a three-unit letter gap, O is three three-unit dashes split
        // by one-unit gaps and followed by the letter gap, and the last S ends with a seven-unit
        // word gap before the pattern repeats.
        assertEquals("10101000" + "11101110111000" + "101010000000", seen)

        // A loud level is set before music mode is chosen, so the torch has sound to light for as
        // soon as the mode starts; the level of 100 later is expected to put it out.
        Torch.hear(20000)
        screen.pickMode(R.id.tv_music)
        assertEquals(3, CacheUtil.mode)
        assertTrue(Torch.await { Torch.on })
        Torch.hear(100)
        assertTrue(Torch.await { !Torch.on })

        screen.pickMode(R.id.tv_torch)
        // Five seconds with the torch still lit shows that torch mode holds a steady light instead
        // of blinking like the two modes before it.
        Torch.idle(5000)
        assertTrue(Torch.on)
        Torch.click(screen.mViewBind.imageFlashLamp)
        assertFalse(Torch.on)
        // Switching off must clear the static mState flag as well as the torch itself.
        assertFalse(FlashlightActivity.mState)
    }

    /** Flat on a table with magnetic north along its x axis, the phone heads west. */
    @Test
    fun compassReadsTheSensors() {
        val sensors = shadowOf(Torch.app.getSystemService(SensorManager::class.java))
        // Both sensors are added before the screen opens, so they already exist when the activity
        // looks them up.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val screen = Screens.open(FlashlightActivity::class.java)
        // Gravity only along z means the phone lies flat and face up; the field of 30 along x and
        // -40 along z then puts horizontal north on the x axis, which leaves the top of the phone
        // pointing west.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet).setValues(floatArrayOf(30f, 0f, -40f)).build())
        assertEquals("270°W", screen.mViewBind.tvDegree.text.toString())
        // The dial image turns by the negative of the 270° heading.
        assertEquals(-270f, screen.mViewBind.imageCompass.rotation)
    }

    /** Add to home screen pins a shortcut that opens the flashlight; a second tap only says it is there. */
    @Test
    fun addToHomeScreenPinsTheShortcut() {
        val screen = Screens.open(FlashlightActivity::class.java)
        val shortcuts = Torch.app.getSystemService(ShortcutManager::class.java)!!
        Torch.click(screen.mViewBind.tvShortcut)
        // single() fails if the first tap pinned no shortcut or more than one.
        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("flashlight", pinned.intent!!.getStringExtra("page"))
        // The shortcut routes through MainActivity with the page extra, the same launch MainTest
        // checks with "flashlight".
        assertEquals(MainActivity::class.java.name, pinned.intent!!.component!!.className)
        Torch.click(screen.mViewBind.tvShortcut)
        assertEquals(1, shortcuts.pinnedShortcuts.size)
    }

    /** The camera view binds a CameraX preview of the back camera into its PreviewView. */
    @Test
    fun cameraShowsThePreview() {
        val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // The phone's own formats: PRIVATE (preview), YUV and BLOB (JPEG), each up to 1080p.
        for (format in intArrayOf(0x22, 0x23, 0x21)) for (size in listOf(Size(1920, 1080), Size(640, 360), Size(320, 240))) {
            sizes.addOutputSize(format, size)
        }
        // Flash, back facing, FULL level, backward-compatible capability and the stream map make
        // the shadowed camera one that CameraX can pick as the back camera.
        shadowOf(cc).apply {
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        // Camera id 0 is removed and added again with these characteristics, so CameraX sees
        // exactly one camera, which single() below relies on.
        shadowOf(Torch.app.getSystemService(CameraManager::class.java)).apply { removeCamera("0"); addCamera("0", cc) }
        val flashlight = Screens.open(FlashlightActivity::class.java)
        Torch.click(flashlight.mViewBind.tvCamera)
        // Screens.next gives the activity started by the tvCamera click.
        val camera = Screens.next() as CameraActivity
        val preview = camera.mViewBind.textureView
        val back = ProcessCameraProvider.getInstance(Torch.app).get().availableCameraInfos.single()
        // The wait ends once CameraX reports that camera as OPEN and the PreviewView has gained a
        // child to draw the preview into.
        assertTrue(Torch.await { back.cameraState.value?.type == CameraState.Type.OPEN && preview.childCount > 0 })
    }
}
