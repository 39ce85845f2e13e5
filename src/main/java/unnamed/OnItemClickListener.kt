package unnamed

import android.view.View
import com.jallenia.wallpaper.model.RecommendWallpaperModel

/** A tap on one recommended wallpaper of the home page's list. */
interface OnItemClickListener {
    fun onItemClick(view: View, data: RecommendWallpaperModel, position: Int)
}
