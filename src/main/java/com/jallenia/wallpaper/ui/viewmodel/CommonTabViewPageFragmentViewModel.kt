/*
 * Pages through one category's items for a tab and publishes them as BaseWallpaperModel entries in
 * listLiveData. refreshData sets pageNo to 1 and loads; loadCurrentPage loads whatever pageNo
 * holds, and each "200" reply advances it by one, so calls after a refresh ask for pages 1, 2, 3
 * in turn. The tab type and, for TOUXIANG, FeatureFlags.isEnabled() choose both the request and
 * the cast of its reply. A non-200 reply or a thrown error leaves pageNo as it was, so the next
 * call asks for the same page again.
 */
package com.jallenia.wallpaper.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.WallpaperListDataModel
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.FeatureFlags
import unnamed.Repository
import unnamed.RetrofitClient

class CommonTabViewPageFragmentViewModel : BaseViewModel<Repository<*>>() {

    /**
     * Appending adds to the list instance already posted and sets it again, so any observer
     * holding that instance sees its contents grow.
     */
    val listLiveData = MutableLiveData<MutableList<BaseWallpaperModel>>()

    // 每页个数
    private val pageSize = 20

    // 页数
    private var pageNo = 1

    /**
     * pageNoPar is fixed at call time. Page 1 replaces the posted list, and later pages add to it.
     * A failed load posts the current list again, so the page's indicators stop.
     */
    private fun loadData(pageNoPar: Int, type: CommonTabVPEnum, classId: Int) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                val wallpaperApi = RetrofitClient.getWallpaperApi()
                // Every request gets these three keys, and the flagged TOUXIANG path adds
                // appClient before sending.
                val params = HashMap<String, String>().apply {
                    put("classId", classId.toString())
                    put("pageNo", pageNoPar.toString())
                    put("pageSize", pageSize.toString())
                }
                when (type) {
                    CommonTabVPEnum.BIAOQINGBAO -> {
                        wallpaperApi.getMemeList(params)
                    }

                    CommonTabVPEnum.TOUXIANG -> {
                        if (FeatureFlags.isEnabled()) {
                            params["appClient"] = "100013"
                            wallpaperApi.getWallpaperListByClassId(params)
                        } else {
                            wallpaperApi.getAvatarList(params)
                        }
                    }

                    else -> { wallpaperApi.getMemeList(params) }
                }
            }.onSuccess {
                // A "200" reply advances pageNo before the items are parsed, so pageNo always
                // names the next page to request; for example, after page 1 succeeds it is 2.
                if (it.code == "200") {
                    // 页码+1
                    pageNo += 1
                    when(type) {
                        CommonTabVPEnum.BIAOQINGBAO -> {
                            val result = it.data as MemeModel
                            val list = ArrayList<BaseWallpaperModel>()
                            // Page 1 always posts a new list, even an empty one, so it replaces
                            // everything that earlier pages showed.
                            if (pageNoPar == 1) {
                                if (result.records.isNotEmpty()) {

                                    // Null records and records with an empty url are dropped, so a
                                    // page of 20 records can add fewer than 20 items.
                                    result.records.forEach { item ->
                                        if (item != null  && !TextUtils.isEmpty(item.url)) {
                                            list.add(BaseWallpaperModel(urls = item.url, wallpaperId = item.id.toString()))
                                        }
                                    }
                                }
                                listLiveData.value = list
                            } else {
                                result.records.forEach { item ->
                                    if (item != null  && !TextUtils.isEmpty(item.url)) {
                                        list.add(BaseWallpaperModel(urls = item.url, wallpaperId = item.id.toString()))
                                    }
                                }
                                // Later pages are added to the posted list in place; if no list
                                // has been posted yet, the let block is skipped and these items
                                // are not shown.
                                listLiveData.value?.let { currentList ->
                                    currentList.addAll(list)
                                    listLiveData.value = currentList
                                }
                            }
                        }
                        CommonTabVPEnum.TOUXIANG -> {
                            val list = ArrayList<BaseWallpaperModel>()
                            if (FeatureFlags.isEnabled() ) {
                                // The cast fits the reply of getWallpaperListByClassId, which is
                                // the request sent when the flag is on.
                                val listData = it.data as WallpaperListDataModel
                                if (pageNoPar == 1) {
                                    if (listData.records.isNotEmpty()) {
                                        for (record in listData.records) {
                                            list.add(BaseWallpaperModel(urls = record.urls, wallpaperId = record.id.toString()))
                                        }
                                    }
                                    listLiveData.value = list
                                } else {
                                    for (item in listData.records) {
                                        if (item != null && !TextUtils.isEmpty(item.urls)) {
                                            list.add(BaseWallpaperModel(urls = item.urls, wallpaperId = item.id.toString()))
                                        }
                                    }
                                    listLiveData.value?.let { currentList ->
                                        currentList.addAll(list)
                                        listLiveData.value = currentList
                                    }
                                }
                            } else {
                                // With the flag off, the reply comes from getAvatarList and holds
                                // AvartsModel records, whose field is url rather than urls.
                                val result = it.data as AvartsModel
                                if (pageNoPar == 1) {
                                    if (result.records.isNotEmpty()) {

                                        result.records.forEach { item ->
                                            if (item != null  && !TextUtils.isEmpty(item.url)) {
                                                list.add(BaseWallpaperModel(urls = item.url, wallpaperId = item.id.toString()))
                                            }
                                        }
                                    }
                                    listLiveData.value = list
                                } else {
                                    result.records.forEach { item ->
                                        if (item != null  && !TextUtils.isEmpty(item.url)) {
                                            list.add(BaseWallpaperModel(urls = item.url, wallpaperId = item.id.toString()))
                                        }
                                    }
                                    listLiveData.value?.let { currentList ->
                                        currentList.addAll(list)
                                        listLiveData.value = currentList
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("${it.msg}")
                    // If no list exists yet, an empty one is set, so observers are notified even
                    // though no items arrived, and pageNo stays unchanged for a retry.
                    listLiveData.value = listLiveData.value ?: ArrayList()
                }
            }

            // This is true only when the request threw; the list is then set again the same way as
            // for a non-200 code.
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
                listLiveData.value = listLiveData.value ?: ArrayList()
            }
        }
    }

    /**
     * 加载当前页
     */
    fun loadCurrentPage(type: CommonTabVPEnum, classId: Int) {
        // pageNo has already moved past the last page that succeeded, so this asks for the next
        // page, or asks again for one that failed.
        loadData(pageNo, type, classId)
    }

    /**
     * 加载最新数据
     */
    fun refreshData(type: CommonTabVPEnum, classId: Int) {
        // Resetting pageNo first makes this call ask for page 1, and once that succeeds,
        // loadCurrentPage goes on from page 2.
        pageNo = 1
        loadData(pageNo, type, classId)
    }
}
