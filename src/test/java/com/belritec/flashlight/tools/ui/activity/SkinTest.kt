/*
 * Walks the locked-skin path on the skin screen. Each tile's lock icon is compared with
 * SkinEnum.isLock. A tap on a locked tile opens a rating dialog: cancel keeps the saved skin, and
 * accepting starts the store page, saves the tapped skin and clears every lock. The tile and locks
 * lambdas look the rows up on each call, so later checks see the rebound views.
 */
package com.belritec.flashlight.tools.ui.activity

import android.view.View
import android.widget.TextView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 16: under its title, a locked skin asks for a rating; going to rate unlocks every skin and picks it. */
@RunWith(RobolectricTestRunner::class)
class SkinTest {
    @Test
    fun lockedSkinUnlocksThroughTheRatingDialog() {
        val screen = launch<SkinActivity>()
        assertEquals(screen.getString(R.string.skin), screen.findViewById<TextView>(R.id.toolbar_textView)!!.text.toString())
        // Looks a tile up by adapter position, taken to be the enum's ordinal. The !! fails the
        // test if that row is not laid out.
        val tile = { skin: SkinEnum -> screen.mViewBind.rvSkin.findViewHolderForAdapterPosition(skin.ordinal)!!.itemView }
        val locks = { SkinEnum.entries.map { tile(it).findViewById<View>(R.id.ll_skin_lock_item)!!.visibility == View.VISIBLE } }
        assertEquals(SkinEnum.entries.map { it.isLock }, locks())
        tile(SkinEnum.Blue).performClick()
        idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel)!!.performClick() // not now: stays locked
        idle(1)
        // Orange is the saved skin of a fresh store, so the cancel changed nothing.
        assertEquals(SkinEnum.Orange, CacheUtil.skin)
        tile(SkinEnum.Blue).performClick()
        idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes)!!.performClick()
        idle(1)
        // Accepting starts exactly one activity: the store page for this package.
        assertEquals("market://details?id=${app.packageName}", started().single().dataString)
        assertEquals(SkinEnum.Blue, CacheUtil.skin)
        assertEquals(SkinEnum.entries.map { false }, locks())
        // No dialog and no idle here, because an unlocked tile is saved within the click itself.
        tile(SkinEnum.Pink).performClick() // unlocked now: picked at once
        assertEquals(SkinEnum.Pink, CacheUtil.skin)
    }
}
