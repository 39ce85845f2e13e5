package com.jallenia.wallpaper.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import unnamed.ClickUtils
import unnamed.SpUtils
import unnamed.ToastUtil
import kotlin.random.Random

object CommonUtil {
    /** Gives this install its own random number, once. */
    fun saveRandomNumbersToLocal() {
        if (SpUtils.get(RANDOM_KEY, -1) as Int == -1) SpUtils.put(RANDOM_KEY, Random.nextInt(0, Int.MAX_VALUE))
    }

    fun isFastClick() = ClickUtils.isFastClick()

    /**
     * Opens the image preview of [list] at [positionStart]; [fromTabType] is the images' collect and
     * history type, [selectNewData] shows the like button, [isNonePro] tells it was opened from the
     * user's history or downloads, [isFromGroup] that the group screen already showed its ad.
     */
    fun toImageViewPreviewActivity(
        activity: Activity,
        list: List<PreviewImageModel>,
        selectNewData: Boolean = true,
        positionStart: Int = 0,
        fromTabType: Int = 2,
        fromSearch: Boolean = false,
        isNonePro: Boolean = false,
        isFromGroup: Boolean = false,
        isFromSaveImage: Boolean = false
    ) = activity.startActivity(
        Intent(activity, ImageViewPreviewActivity::class.java)
            .putParcelableArrayListExtra("list", ArrayList(list))
            .putExtra("position", positionStart)
            .putExtra("type", fromTabType)
            .putExtra("isFromSearch", fromSearch)
            .putExtra("isFromHistory", isNonePro)
            .putExtra("isAd", isFromGroup)
            .putExtra("isShowLike", selectNewData)
            .putExtra("isFull", isFromSaveImage)
    )

    fun toImageViewPreviewActivity(
        activity: Activity, list: List<PreviewImageModel>, selectNewData: Boolean, positionStart: Int, fromTabType: Int, isEdit: Boolean
    ) = toImageViewPreviewActivity(activity, list, selectNewData, positionStart, fromTabType, fromSearch = isEdit)

    fun toImageViewPreviewActivity(
        activity: Activity, list: List<PreviewImageModel>, selectNewData: Boolean, positionStart: Int, fromTabType: Int,
        isFromSaveImage: Boolean, isFromSearch: Boolean, isFromGroup: Boolean
    ) = toImageViewPreviewActivity(
        activity, list, selectNewData, positionStart, fromTabType, isFromSearch,
        isFromGroup = isFromGroup, isFromSaveImage = isFromSaveImage
    )

    /** Opens the group screen of group [groupId] (a number) under [mTitle]. */
    fun toGroupsImageViewPreviewActivity(context: Context, mTitle: String?, groupId: String, isFromSearch: Boolean = false) =
        context.startActivity(
            Intent(context, GroupImagePreviewActivity::class.java)
                .putExtra("title", mTitle)
                .putExtra("groupsId", groupId.toIntOrNull() ?: -1)
                .putExtra("isFromSearch", isFromSearch)
        )

    /** No variant of the app hides the download button. */
    fun hideDownload() = false

    /** Opens the search screen straight into the results for [query], videos if [isVideo], else wallpapers. */
    fun toSearchActivityWithQueryText(context: Context, query: String, isVideo: Boolean) = context.startActivity(
        Intent(context, SearchActivity::class.java).putExtra("query", query).putExtra("isVideo", isVideo)
    )

    fun copyToClipboard(context: Context, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.toast("复制成功")
    }

    private const val RANDOM_KEY = "local_random_number"
}
