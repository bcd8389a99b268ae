/*
 * Shows a horizontal row of five square star images that switch between selected and unselected
 * drawables to display a rating. Both constructors add the stars, each showing the plain star
 * drawable until setStar is first called. When the view's size changes, every star is resized to
 * the view's height in a posted layout update. setStar then swaps each star's drawable based on
 * its index.
 */
package com.belritec.flashlight.tools.ui.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.ConvertUtils
import com.belritec.flashlight.tools.R

class AdRatingBarView : LinearLayout {
    // 定义默认星星的总数
    private val starCount = 5

    /**
     * Each drawable is loaded once per view and the same instance is shared by every star that
     * shows it.
     */
    private val starDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating)
    private val unselectedDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating_unselected)
    private val selectedDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating_selected)

    // 构造函数，用于在XML布局中加载视图
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 初始化时创建并添加默认数量的星星
        for (i in 0..<starCount) {
            addView(createStarView(context))
        }
    }

    // 构造函数，用于在XML布局中加载视图，并接受默认样式属性
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 初始化时创建并添加默认数量的星星
        for (i in 0..<starCount) {
            addView(createStarView(context))
        }
    }

    // 创建并配置一个星星的 ImageView
    private fun createStarView(context: Context): ImageView {
        val starImageView = ImageView(context)
        // The 10x10 pixel size lasts only until onSizeChanged overwrites width and height with the
        // view's height; the 2dp right margin is kept and separates neighbouring stars.
        starImageView.layoutParams =
            ViewGroup.MarginLayoutParams(10, 10).apply {
                setMargins(
                    0, 0, ConvertUtils.dp2px(2f), 0
                )
            }
        starImageView.setImageDrawable(starDrawable)
        return starImageView
    }

    // 当视图尺寸发生变化时调用，用于调整星星的尺寸以保持正方形
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // 遍历所有子视图，即所有的星星
        for (i in 0..<childCount) {
            // Every child is assumed to be an ImageView, so adding any other view type would make
            // this cast throw.
            val child = getChildAt(i) as ImageView
            // 使用post方法确保在视图布局完成后执行，获取到正确的最终尺寸
            child.post { setSize(child, height) }
        }
    }

    // 设置星星的宽高为相同的值，以保持正方形
    private fun setSize(view: View, size: Int) {
        // The same params object is edited and then reassigned, which makes the star request a new
        // layout; a view height of 48px gives each star 48x48px.
        val layoutParams = view.layoutParams
        layoutParams.width = size // 宽度设置为传入的尺寸，每个星星占据整行的高度
        layoutParams.height = size // 高度也设置为传入的尺寸，保证了正方形
        view.layoutParams = layoutParams
    }

    // 设置星星的选中状态
    fun setStar(rating: Int) {
        // 遍历所有子视图（星星），根据 rating 值更新它们的 Drawable
        for (i in 0..<childCount) {
            // For example, rating 3 fills stars 0 to 2 and empties 3 and 4, rating 0 or less
            // empties all five, and 5 or more fills all five.
            val child = getChildAt(i) as ImageView
            // 如果当前索引小于 rating，则设置为实心星星，否则设置为空星星
            child.setImageDrawable(if (i < rating) selectedDrawable else unselectedDrawable)
        }
    }
}
