// Replacement for the ShapeView library (com.hjq.shape), not served by the registry: a RelativeLayout whose
// background the app restyles through shapeDrawableBuilder.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.RelativeLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
