/*
 * Loads the category list for a tab page and publishes it through listLiveData as id and name
 * pairs. loadData picks one of three list requests from the tab type and, for TOUXIANG, from
 * FeatureFlags.isEnabled(). The reply is then cast to the model that request returns, and each
 * record is reduced to a BaseWallpaperListModel. A "200" code replaces the posted list, any other
 * code shows the server message, and a thrown request error shows a fixed failure toast. The work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.FeatureFlags
import unnamed.Repository
import unnamed.RetrofitClient

class CommonTabViewPageActivityViewModel : BaseViewModel<Repository<*>>() {
    /**
     * Gets a new value only on a "200" reply, so after an error or a failed request observers keep
     * the last list that loaded.
     */
    val listLiveData = MutableLiveData<MutableList<BaseWallpaperListModel>>()

    fun loadData(type: CommonTabVPEnum, classId: Int) {
        viewModelScope.launch {
            // Only the request runs inside runCatching, so exceptions from it end up in result,
            // and the when covers both tab types, so its reply is the lambda's value.
            val result = kotlin.runCatching {
                val wallpaperApi = RetrofitClient.getWallpaperApi()
                when (type) {
                    CommonTabVPEnum.BIAOQINGBAO -> {
                        wallpaperApi.getMemeClassList(HashMap())
                    }

                    CommonTabVPEnum.TOUXIANG -> {
                        if (FeatureFlags.isEnabled()) {
                            val params = HashMap<String, String>().apply {
                                put("appClient", "100013")
                                put("classId", classId.toString())
                            }
                            wallpaperApi.getWallpaperClassesByParentId(params)
                        } else {
                            wallpaperApi.getAvatarClassList(HashMap())
                        }
                    }
                }
            }.onSuccess {
                if (it.code == "200") {
                    val list = ArrayList<BaseWallpaperListModel>()
                    // This must mirror the request choice. Only TOUXIANG with the flag on calls
                    // getWallpaperClassesByParentId and gets WallpaperBeautifulListModel. Every other case gets
                    // MemeClassModel.
                    if (FeatureFlags.isEnabled() && type != CommonTabVPEnum.BIAOQINGBAO) {
                        (it.data as WallpaperBeautifulListModel).records.forEach { item ->
                            list.add(
                                BaseWallpaperListModel(
                                    item.id.toString(),
                                    item.name
                                )
                            )
                        }
                    } else {
                        (it.data as MemeClassModel).records.forEach { item ->
                            list.add(
                                BaseWallpaperListModel(
                                    item.id.toString(),
                                    item.name
                                )
                            )
                        }
                    }
                    listLiveData.value = list
                } else {
                    ToastUtils.showShort("${it.msg}")
                }
            }

            // This is true only when the request itself threw; a non-200 reply counts as a success
            // here and was handled above.
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }
}
