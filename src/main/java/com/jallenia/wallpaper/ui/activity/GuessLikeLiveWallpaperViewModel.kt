/*
 * Fetches a random wallpaper list and publishes it in two forms: a flat VideoItemBean list and a
 * multi-type list with an extra type-2 entry after every spanCount items. The call runs in
 * viewModelScope, and request wraps the API call. The mapping runs inside handleSuccess, and
 * reportResult follows it. The second list is built by reading listLiveData back, so that value
 * must be assigned first.
 */
package com.jallenia.wallpaper.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch

class GuessLikeLiveWallpaperViewModel : BaseViewModel<BaseRepository<*>>() {

    val listLiveData = MutableLiveData<List<VideoItemBean>>()
    val wallpaperListLiveData = MutableLiveData<List<LiveWallpaperMultilItem>>()
    /**
     * Interval for the type-2 insertions used at the end of loadGuessLikeList.
     */
    private var spanCount = 6

    fun loadGuessLikeList() {
        viewModelScope.launch {
            val wallpaperResult = request {
                // Sent empty, so the request adds no filters from here.
                val params = HashMap<String, String>()
                wallpaperApi().getRandWallpaperList(params)
            }
            wallpaperResult.handleSuccess {
                val list = ArrayList<VideoItemBean>()
                if (it.records.isNotEmpty()) {
                    for (item in it.records) {
                        list.add(
                            VideoItemBean(
                                item.wallpaperClassId.toString(),
                                item.id,
                                item.name,
                                item.url,
                                "",
                                item.collectNum.toString()
                            )
                        )
                    }
                }
                // An empty records list still publishes an empty list, and the second list is then
                // empty too.
                listLiveData.value = list

                val resultList = java.util.ArrayList<LiveWallpaperMultilItem>()
                listLiveData.value?.forEachIndexed { index, item ->
                    resultList.add(LiveWallpaperMultilItem(item, 1))
                    // After every spanCount entries, add an extra type-2 item for the same wallpaper
                    if ((index + 1) % spanCount == 0) {
                        // For example, 13 records give extras after indices 5 and 11, for 15
                        // entries in total.
                        resultList.add(LiveWallpaperMultilItem(item, 2))
                    }
                }
                wallpaperListLiveData.value = resultList
            }.reportResult()

        }
    }
}
