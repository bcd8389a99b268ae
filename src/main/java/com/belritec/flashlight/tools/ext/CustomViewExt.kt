/*
 * Extension helpers that wire clicks, toolbars and lists so that a tap first reports a user event
 * through DataTrackHelper and then runs the caller's handler. The event carries a page tag and the
 * tapped view's resource entry name. Toolbar image and menu taps go through two private helpers
 * that look up that name. setupRecyclerView applies one fixed list setup.
 */
package com.belritec.flashlight.tools.ext

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.hjq.shape.view.ShapeTextView
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * viewId is worked out on each call from this view's id, so it is null for a view without one.
 * Tracking runs before onClickListener, inside clickNoRepeat's sec-millisecond window.
 */
fun View.clickNoRepeatWithTrack(
    tag: String,
    viewId: String? = getViewResourceName(),
    sec: Long = 500,
    onClickListener: (View) -> Unit
) {
    clickNoRepeat(sec) {
        DataTrackHelper.trackUserEvent(context, tag, viewId)
        onClickListener.invoke(it)
    }
}

/**
 * A click listener that ignores repeat taps (clickNoRepeat's window) and tracks each accepted click under tag;
 * a null tag is not tracked.
 */
fun View.setOnSingleClickListener(tag: String?, onClick: (View) -> Unit) =
    clickNoRepeatWithTrack(tag.orEmpty(), onClickListener = onClick)

fun BaseQuickAdapter<*, *>.getAdapterItemTag(position: Int): String? {
    val item = getItem(position)?.toString()
    // An item whose text is "torch" yields "btn_torch"; a null item or empty text is returned
    // unchanged.
    return if (!item.isNullOrEmpty()) "btn_$item" else item
}

fun View.getViewResourceName(): String? = if (id == View.NO_ID) {
    null
} else {
    // getResourceEntryName throws Resources.NotFoundException for an id that is not a resource,
    // such as one from View.generateViewId.
    resources.getResourceEntryName(id)
}

fun Toolbar.setupToolbar(
    tag: String,
    titleStr: String = "",
    imageRes: Int? = null,
    menuRes: Int? = null,
    onImageClick: ((Toolbar) -> Unit)? = null,
    onMenuItemClick: ((MenuItem) -> Boolean)? = null,
    menuItemVisible: Boolean = true,
    gravity: Int = Gravity.CENTER
): Toolbar {
    findViewById<ShapeTextView>(R.id.toolbar_textView)?.let {
        it.text = titleStr
        // The title's layout params are cast to Toolbar.LayoutParams; assigning them back makes
        // the new gravity take effect.
        with(it.layoutParams as Toolbar.LayoutParams) {
            this.gravity = gravity
            it.layoutParams = this
        }
    }

    imageRes?.let {
        findViewById<ImageView>(R.id.toolbar_image)?.apply {
            setImageResource(it)
            setOnClickListener {
                onToolbarImageClicked(this@setupToolbar, tag, onImageClick, this)
            }
        }
    }

    menuRes?.let {
        // inflateMenu adds to the menu already there, so a second setupToolbar call with a menu
        // adds its items again.
        inflateMenu(it)
        onMenuItemClick?.let { listener ->
            setOnMenuItemClickListener {
                onToolbarMenuItemClicked(this@setupToolbar, tag, listener, it)
            }
        }

        // menuItemVisible applies to every item now in the menu, not only the ones just inflated.
        for (index in 0 until menu.size()) {
            menu.getItem(index).apply {
                isVisible = menuItemVisible
            }
        }
    }

    return this
}

/**
 * Only the toolbar's image: shows icMenu there and runs onImLeftClick on a tap, tracked under pageName like
 * setupToolbar's image.
 */
fun Toolbar.setToolbarImageClick(pageName: String, icMenu: Int, onImLeftClick: () -> Unit) {
    findViewById<ImageView>(R.id.toolbar_image)?.apply {
        setImageResource(icMenu)
        setOnClickListener { onToolbarImageClicked(this@setToolbarImageClick, pageName, { onImLeftClick() }, it) }
    }
}

private fun onToolbarImageClicked(
    toolbar: Toolbar,
    tag: String,
    onImageClick: ((Toolbar) -> Unit)?,
    view: View
) {
    // The tracked name is always toolbar_image's, whatever view was passed in.
    val viewId = toolbar.resources.getResourceEntryName(R.id.toolbar_image)
    DataTrackHelper.trackUserEvent(toolbar.context, tag, viewId)
    onImageClick?.invoke(toolbar)
}

private fun onToolbarMenuItemClicked(
    toolbar: Toolbar,
    tag: String,
    onMenuItemClick: (MenuItem) -> Boolean,
    item: MenuItem
): Boolean {
    // Each item needs a resource id, because its entry name is looked up before the listener runs.
    // The listener's result goes back to the Toolbar as whether the click was handled.
    val viewId = toolbar.resources.getResourceEntryName(item.itemId)
    DataTrackHelper.trackUserEvent(toolbar.context, tag, viewId)
    return onMenuItemClick.invoke(item)
}

fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    nestedScrollingEnabled: Boolean
): RecyclerView {
    layoutManager = layoutManger
    // The list is told that adapter changes never alter its own size, and item change animations
    // are switched off.
    setHasFixedSize(true)
    adapter = bindAdapter
    setItemAnimator(null)
    setNestedScrollingEnabled(nestedScrollingEnabled)
    return this
}
