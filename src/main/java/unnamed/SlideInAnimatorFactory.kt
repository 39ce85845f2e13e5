/*
 * Supplies an item animation that slides each view in from one root-view width to its right, back
 * to its resting position, over 400 ms on a decelerating curve.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class SlideInAnimatorFactory : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val rootView = view.rootView
        // Before layout the width is 0, so the animator starts at 0 and nothing slides.
        val rootWidth = rootView.width
        return arrayOf<Animator>(
            ObjectAnimator.ofFloat(
                view,
                "translationX", rootWidth.toFloat(), 0f
            )
        ).apply {
            forEach {
                it.duration =400L
                it.interpolator = DecelerateInterpolator(1.8f)
            }
        }
    }

}
