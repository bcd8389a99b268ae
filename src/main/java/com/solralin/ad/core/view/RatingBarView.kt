/*
 * Shows a rating as a row of five star images. Each constructor calls initStars to build the
 * stars, onSizeChanged later resizes them, and setStar fills the first count stars and leaves the
 * rest hollow.
 */
package com.solralin.ad.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.solralin.ad.core.R
import com.solralin.base.ext.dpToPx
import java.lang.ref.WeakReference

class RatingBarView : LinearLayout {
    private val starCount = 5
    private val emptyDrawable = AppCompatResources.getDrawable(context, R.drawable.iaa_ic_rating_hollow)
    private val filledDrawable = AppCompatResources.getDrawable(context, R.drawable.iaa_ic_rating_solid)
    /**
     * Holds the stars in creation order, so a star's index in this list is its position in the
     * rating.
     */
    private val starViews = ArrayList<WeakReference<ImageView>>()
    constructor(context: Context): super(context) { initStars() }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) { initStars() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) { initStars() }

    private fun createStarView(ctx: Context): ImageView {
        return ImageView(ctx).apply {
            // Starts at 10 by 10 pixels until onSizeChanged sets the real size; the 2dp right
            // margin separates the stars.
            layoutParams = MarginLayoutParams(10, 10).apply {
                setMargins(0, 0, 2.dpToPx(), 0)
            }
            setImageDrawable(emptyDrawable)
        }
    }

    private fun initStars() {
        repeat(starCount) {
            val star = createStarView(context)
            starViews.add(WeakReference(star))
            addView(star)
        }
    }

    private fun setStarSize(iv: ImageView, size: Int) {
        iv.layoutParams = iv.layoutParams.apply {
            width = size
            height = size
        }
    }

    // Stars are kept square, sized to the view's height.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The cast relies on every child being a star added by initStars.
        repeat(childCount) {
            (getChildAt(it) as ImageView).let { iv ->
                iv.post { setStarSize(iv, h) }
            }
        }
    }

    fun setStar(count: Int) {
        starViews.forEachIndexed { index, weakReference ->
            weakReference.get()?.let {
                // Example: setStar(3) fills indexes 0 to 2 and empties 3 and 4. A count of 0 or
                // less empties every star, and 5 or more fills them all.
                it.setImageDrawable(if (index < count) filledDrawable else emptyDrawable)
            }
        }
    }
}
