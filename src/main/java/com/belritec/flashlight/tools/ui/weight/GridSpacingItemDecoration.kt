/*
 * Supplies item offsets for a grid RecyclerView. Horizontal spacing is split by column so that
 * every cell gets the same total gap, and vertical gaps come from edgeSpacing.
 */
package com.belritec.flashlight.tools.ui.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var edgeSpacing: Int,
    private var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Add edge spacing to all sides
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // first row only
                outRect.top = edgeSpacing
            }
            outRect.bottom = edgeSpacing
        } else {
            // Apply spacing to only between items
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) { // not on the top edge
                outRect.top = edgeSpacing
            }
        }
    }
}
