// Stand-in for SuperTextView's shape builder, under the name the code uses: Hs5 sets the solid colour.
package unnamed

class K9tWZTplwK {
    var solidColor = 0
        private set

    fun Hs5(color: Int) = apply { solidColor = color }
}
