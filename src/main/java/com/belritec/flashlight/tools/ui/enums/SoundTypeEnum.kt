/*
 * Defines the selectable sounds, each with an icon and, except More, a name. Customize and More
 * rely on the zero defaults for what they omit. The companion builds the full sound list and a
 * five-entry option strip around the cached current sound.
 */
package com.belritec.flashlight.tools.ui.enums

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.utils.CacheUtil
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SoundTypeEnum(@DrawableRes val iconRes: Int, @StringRes val nameRes: Int = 0, @RawRes val audioRes: Int = 0) : Parcelable {
    Bird(R.drawable.ic_bird, R.string.bird, R.raw.bird),
    Chicken(R.drawable.ic_chicken, R.string.chicken, R.raw.chicken),
    Dog(R.drawable.ic_dog, R.string.dog, R.raw.dog),
    Duck(R.drawable.ic_duck, R.string.duck, R.raw.duck),
    Cavalry(R.drawable.ic_cavalry, R.string.cavalry, R.raw.cavalry),
    BassBell(R.drawable.ic_bassbell, R.string.bass_bell, R.raw.bellbass),
    BabyLaugh(R.drawable.ic_babylaugh, R.string.baby_laugh, R.raw.babylaugh),
    AlarmClock(R.drawable.ic_alarmclock, R.string.alarm_clock, R.raw.alarmclock),
    Customize(R.drawable.ic_customize, R.string.customize),
    More(R.drawable.ic_more);

    companion object {
        /**
         * Every constant except More is returned, so Customize is included and comes last.
         */
        fun getSoundTypes(): List<SoundTypeEnum> {
            return values().toList().filter { it != More }
        }

        // The current type first, then other types, then Customize (if not current) and More last
        fun getSoundTypeOptions(): List<SoundTypeEnum> {
            val mutableList = mutableListOf<SoundTypeEnum>()
            val currentType = CacheUtil.getSoundType()
            mutableList.add(if (currentType == Bird) Bird else currentType)
            if (currentType == Customize) {
                // When Customize is current, the first three sounds in declaration order fill in,
                // giving Customize, Bird, Chicken, Dog, More.
                for (i in 0..2) {
                    mutableList.add(getSoundTypes().filter { it != currentType }[i])
                }
            } else {
                // Otherwise two sounds fill in, skipping the current one and Customize. With Dog
                // current this gives Dog, Bird, Chicken, Customize, More.
                for (i in 0..1) {
                    mutableList.add(getSoundTypes().filter { it != currentType && it != Customize }[i])
                }
                mutableList.add(Customize)
            }
            mutableList.add(More)

            return mutableList
        }
    }
}
