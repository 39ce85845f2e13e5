// Stand-in for SuperTextView's ShapeLinearLayout (not served): a LinearLayout whose shape builder sets its background.
package com.allen.library.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allen.library.helper.ShapeBuilder

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    fun setShapeBuilder(builder: ShapeBuilder) {
        background = GradientDrawable().apply { setColor(builder.solidColor) }
    }
}
