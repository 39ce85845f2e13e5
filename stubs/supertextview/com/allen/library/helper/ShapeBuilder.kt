// Stand-in for SuperTextView's shape builder (not served): only the solid colour.
package com.allen.library.helper

class ShapeBuilder {
    var solidColor = 0
        private set

    fun setShapeSolidColor(color: Int) = apply { solidColor = color }
}
