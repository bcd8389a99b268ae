/*
 * Checks, without any screen, the rules that decide which sound, skin and LED colours are listed
 * and marked as chosen. Each test writes a choice through CacheUtil and reads it back through the
 * enums' item lists, or through an adapter bound in a bare RecyclerView. start() loads the
 * remote-config defaults and initializes MMKV before each test, because CacheUtil goes through
 * them. show and lay give the list a fixed size so that every row is bound.
 */
package com.belritec.flashlight.tools.ui.enums

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.adapter.SkinItemAdapter
import com.belritec.flashlight.tools.ui.adapter.SoundTypeItemMoreAdapter
import com.belritec.flashlight.tools.ui.helper.loadRemoteDefaults
import com.belritec.flashlight.tools.utils.CacheUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectionRulesTest {
    /**
     * The rows are inflated with the app's theme, even though no activity hosts them.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BelriTec)

    @Before
    fun start() {
        loadRemoteDefaults()
        MMKV.initialize(context)
    }

    /**
     * Attaches a vertical layout manager and the adapter, then lays the list out so the adapter's
     * rows are created.
     */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        lay(this)
    }

    private fun lay(list: RecyclerView) {
        // Both sizes are EXACTLY, and 20000 pixels is tall enough that every row of these short
        // lists has a laid-out view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** Find phone's five sound choices: the current one first, Customize and More last. */
    @Test
    fun soundOptionsLeadWithTheCurrentSound() {
        // The current sound comes first and More comes last. The rest keep the order Bird,
        // Chicken, Dog, Customize without the current one: with Dog that gives Bird, Chicken,
        // Customize, and with Customize it gives Bird, Chicken, Dog.
        CacheUtil.setSoundType(SoundTypeEnum.Dog)
        assertEquals(listOf(SoundTypeEnum.Dog, SoundTypeEnum.Bird, SoundTypeEnum.Chicken, SoundTypeEnum.Customize, SoundTypeEnum.More),
            SoundTypeEnum.getSoundTypeOptions())
        CacheUtil.setSoundType(SoundTypeEnum.Customize)
        assertEquals(listOf(SoundTypeEnum.Customize, SoundTypeEnum.Bird, SoundTypeEnum.Chicken, SoundTypeEnum.Dog, SoundTypeEnum.More),
            SoundTypeEnum.getSoundTypeOptions())
    }

    /** Picking a sound in find phone's row saves it at once. */
    @Test
    fun pickedSoundIsSaved() {
        val adapter = SoundTypeItemMoreAdapter("FindPhoneActivity")
        val options = SoundTypeEnum.getSoundTypeOptions()
        adapter.submitList(options)
        // The list is shown before selecting, so the selection acts on a bound adapter.
        show(adapter)
        // Position 2 is options[2], the third entry of the list submitted above, and that is what
        // must be saved.
        adapter.setSelectedPosition(2)
        assertEquals(options[2], CacheUtil.getSoundType())
    }

    /** The selected item follows the saved choice: skin, LED background and LED text colours. */
    @Test
    fun selectedItemsFollowTheSavedChoice() {
        CacheUtil.skin = SkinEnum.Purple
        CacheUtil.setColorBackground(LedColorEnum.Green)
        CacheUtil.setColorText(LedColorEnum.Red)
        // Filtering the marked items into a list fails both when no item is marked and when more
        // than one is.
        assertEquals(listOf(SkinEnum.Purple), SkinEnum.getSkinItems().filter { it.isSelect }.map { it.skin })
        assertEquals(listOf(LedColorEnum.Green), LedColorEnum.getColorItems().filter { it.isSelect }.map { it.ledColor })
        assertEquals(listOf(LedColorEnum.Red), LedColorEnum.getFlashColorItems().filter { it.isSelect }.map { it.ledColor })
    }

    /** Every skin but Orange shows the lock until the rating unlocks them; only the chosen skin shows its mark. */
    @Test
    fun lockedSkinsAndTheSelectedMark() {
        val adapter = SkinItemAdapter()
        val list = show(adapter)
        // The same adapter is used twice, first locked and then unlocked, and it is laid out again
        // after each selectSkin so its rows rebind.
        for (locked in listOf(true, false)) {
            adapter.selectSkin(locked, SkinEnum.Blue)
            lay(list)
            // Children are read in screen order. The size check proves every skin has a row, so
            // index i matches SkinEnum.entries[i].
            val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as SkinItemAdapter.VH }
            assertEquals(SkinEnum.entries.size, rows.size)
            rows.forEachIndexed { i, row ->
                val skin = SkinEnum.entries[i]
                // While locked, every skin but Orange shows the lock, and once unlocked none does.
                // In both passes only Blue shows the select mark.
                assertEquals(locked && skin != SkinEnum.Orange, row.binding.skinLockLayout.visibility == View.VISIBLE)
                assertEquals(skin == SkinEnum.Blue, row.binding.skinSelectImage.visibility == View.VISIBLE)
            }
        }
    }
}
