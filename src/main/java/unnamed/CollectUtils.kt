/*
 * Wraps the wallpaper API's favourites endpoints in callback-style helpers that check whether an
 * item is favourited, fetch the favourite counts, page through favourite lists and add a
 * favourite. Each helper launches a new coroutine on the IO dispatcher, builds a string map of
 * request parameters, makes one network call inside runCatching, and hands a plain value to the
 * caller's lambda on the Main dispatcher. Feature flags pick between V2 and older endpoints. For
 * lists, they also decide how the response body becomes CollectBean items. Success means the
 * response code string equals "200". Any other code, and any thrown exception, reaches the same
 * callback as a fallback value instead of an error.
 */
package unnamed

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.model.WallpaperListDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton with no fields, so calls share no state. Each method creates its own CoroutineScope,
 * and nothing here keeps or cancels it, so a launched request runs to completion and then invokes
 * the callback.
 */
object CollectUtils {

    /**
     *
     * 是否收藏
     * @param collectType String CollectType类型数字
     * @param  collectId String CollectId主键
     * @param backResult Int isCollect是否收藏 0请求出错，1已收藏，2未收藏
     */
    fun isCollectDb(
        collectType: String,
        collectId: String,
        isRecommended: Boolean,
        backResult: (Int) -> Unit
    ) {
        // The scope is created per call on the IO dispatcher, so the network request stays off the
        // calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions thrown while building the map or calling the API land in onFailure, which
            // reports 0. Whichever endpoint the if/else calls, its response is the value onSuccess
            // receives.
            runCatching {
                val requestMap = HashMap<String, String>()
                requestMap["collectId"] = collectId
                // Only in debug builds and for non-recommended items, the V2 request swaps type
                // codes "3" and "4". For example, "3" is sent as "4" and "4" as "3", while "1" or
                // "2" pass through unchanged.
                if (FeatureFlags.isDebug() && !isRecommended) {
                    val type = when (collectType) {
                        "3" -> "4"
                        "4" -> "3"
                        else -> collectType
                    }

                    requestMap["collectType"] = type
                    // Both branches must return a response whose data exposes isCollect, because
                    // onSuccess reads it the same way for either endpoint.
                    ApiClient.wallpaperApi()
                        .isCollectV2(requestMap)

                } else {
                    requestMap["collectType"] = collectType
                    ApiClient.wallpaperApi()
                        .isCollect(requestMap)
                }
            }.onSuccess {
                // The status is compared as a string, so a response with code "200" is the only
                // one that counts as success.
                if (it.code == "200") {
                    val isCollect = it.data.isCollect
                    // This maps the boolean onto the documented codes: true gives 1 and false
                    // gives 2, which leaves 0 free to mean a failed request.
                    val mRes = if (isCollect) {
                        1
                    } else {
                        2
                    }
                    // The result is delivered on the Main dispatcher, so the callback runs on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        backResult(mRes)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        backResult(0)
                    }
                }
            }.onFailure {
                // Failures are logged and reported as 0, the same value a non-200 response gives,
                // so the caller cannot tell the two apart.
                LogUtils.log("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(0)
                }
            }
        }
    }

    /**
     * 我的收藏数量
     *
     * @param backResult CollectSize 收藏数量
     */
    fun getCollectCount(backResult: (CollectSize?) -> Unit) {
        // Fetches the favourite counts and delivers a CollectSize, or null when the request fails
        // or the code isn't "200".
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val requestMap = HashMap<String, String>()
                // The request map is sent empty, so getCenterInfo receives no parameters from this
                // helper.
                ApiClient.wallpaperApi()
                    .getCenterInfo(requestMap)
            }.onSuccess {
                // On success the data object is passed through unchanged.
                if (it.code == "200") {
                    val data = it.data
                    withContext(Dispatchers.Main) {
                        backResult(data)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        backResult(null)
                    }
                }
            }.onFailure {
                LogUtils.log("请求失败")
                withContext(Dispatchers.Main) {
                    backResult(null)
                }
            }
        }
    }


    /**
     * 获取收藏列表，1：视频，2：图片，3：动态，4:壁纸组
     * @param collectType Int
     * @param pageNo String
     * @param backResult List<CollectBean>
     */
    fun getCollectDb(
        collectType: Int,
        pageNo: String,
        backResult: (List<CollectBean>) -> Unit
    ) {
        // Loads one page of favourites for a numeric category and always calls back with a list,
        // which is empty on any error.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val requestMap = HashMap<String, String>()
                requestMap["pageNo"] = pageNo
                // The page size is fixed at 20, and pageNo is forwarded exactly as the caller
                // formatted it.
                requestMap["pageSize"] = "20"
                requestMap["collectType"] = collectType.toString()
                // The when expression yields the response. Video (1) and picture (2) use V2
                // endpoints in debug or test builds, while avatar (3) and group (4) use V2 only in
                // debug builds.
                when (collectType) {
                    1 -> {
                        //视频收藏
                        if (FeatureFlags.isDebug() || FeatureFlags.isTest()) {
                            ApiClient.wallpaperApi()
                                .getCollectVideoListV2(requestMap)
                        } else {
                            ApiClient.wallpaperApi()
                                .getCollectVideoList(requestMap)
                        }
                    }
                    2 -> {
                        //图片收藏
                        if (FeatureFlags.isDebug() || FeatureFlags.isTest()) {
                            ApiClient.wallpaperApi()
                                .getCollectWallpaperListV2(requestMap)
                        } else {
                            ApiClient.wallpaperApi()
                                .getCollectWallpaperList(requestMap)
                        }
                    }
                    3 -> {
                        //动态收藏
                        if (FeatureFlags.isDebug()) {
                            ApiClient.wallpaperApi()
                                .getCollectAvatarListV2(requestMap)
                        } else {
                            ApiClient.wallpaperApi()
                                .getCollectAvatarList(requestMap)
                        }
                    }
                    4 -> {
                        //壁纸组收藏
                        if (FeatureFlags.isDebug()) {
                            ApiClient.wallpaperApi()
                                .getCollectGroupListV2(requestMap)
                        } else {
                            ApiClient.wallpaperApi()
                                .getCollectGroupList(requestMap)
                        }
                    }

                    else -> {
                        // An unknown type makes no network call. Instead it builds a local
                        // response with code "999" and an empty CollectListBean, so onSuccess
                        // takes the non-200 branch. For example, collectType 7 yields an empty
                        // list.
                        BaseResponse("999", "", CollectListBean(arrayListOf()))
                    }
                }
            }.onSuccess {
                // Parsing depends on the same flags that chose the endpoint, because V2 and older
                // endpoints return different body types.
                if (it.code == "200") {
                    val mList = arrayListOf<CollectBean>()
                    // In debug builds every category came from a V2 endpoint, so the body is cast
                    // to WallpaperListDataModel and each record is rebuilt as a CollectBean.
                    if (FeatureFlags.isDebug()) {
                        val data = it.data as WallpaperListDataModel
                        when (collectType) {
                            1 -> {
                                // The video URL prefers urls when it is non-empty and contains
                                // "mp4", then falls back to url under the same test, and otherwise
                                // uses an empty string. For example, urls "a.jpg" with url "b.mp4"
                                // gives "b.mp4".
                                data.records.forEach { item -> //构造原来的数据格式
                                    val url = if (item.urls?.isNotEmpty() == true && item.urls.contains("mp4")) {
                                        item.urls
                                    } else if (item.url?.isNotEmpty() == true && item.url.contains("mp4")) {
                                        item.url
                                    } else {
                                        ""
                                    }

                                    // The video cover URL fills both image fields, and the group
                                    // list stays empty for videos.
                                    val collectBean =
                                        CollectBean(
                                            item.type,
                                            item.id,
                                            item.name,
                                            url,
                                            item.videoCoverImageUrl,
                                            item.videoCoverImageUrl,
                                            arrayListOf(),
                                            0
                                        )

                                    mList.add(collectBean)
                                }
                            }

                            2 -> {
                                // For pictures, the single urls value fills all three URL fields
                                // of the bean.
                                data.records.forEach { item -> //构造原来的数据格式
                                    val collectBean =
                                        CollectBean(
                                            item.type,
                                            item.id,
                                            item.name,
                                            item.urls,
                                            item.urls,
                                            item.urls,
                                            arrayListOf(),
                                            0
                                        )
                                    mList.add(collectBean)
                                }
                            }

                            4 -> {
                                // Each wallpaper group record becomes one CollectBean, with one
                                // CollectGroupBean per entry in urlList.
                                data.records.forEach { item -> //构造原来的数据格式
                                    //处理planList数据
                                    val mPlans: ArrayList<CollectGroupBean> = arrayListOf()
                                    // An exception while building plans is printed and then
                                    // swallowed, and the record is still added with whichever
                                    // plans were built before the error.
                                    try {
                                        if (item.urlList?.isNotEmpty() == true) {
                                            item.urlList.forEach {
                                                val collectGroup = CollectGroupBean(
                                                    item.id.toString(),
                                                    item.name,
                                                    it
                                                )
                                                mPlans.add(collectGroup)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    val collectBean =
                                        CollectBean(3, item.id, item.name, "", "", "", mPlans, 0)
                                    mList.add(collectBean)
                                }
                            }
                        }

                        // The callback fires once, after every record has been converted.
                        withContext(Dispatchers.Main) {
                            backResult(mList)
                        }

                    } else {
                        // Test builds used V2 endpoints only for video and picture, so only those
                        // two cases cast to WallpaperListDataModel. The other categories fall
                        // through to CollectListBean.
                        if (FeatureFlags.isTest()) {
                            when (collectType) {
                                1 -> {
                                    //视频收藏
                                    val data = it.data as WallpaperListDataModel
                                    data.records.forEach { item -> //构造原来的数据格式
                                        val url = if (item.urls?.isNotEmpty() == true && item.urls.contains("mp4")) {
                                            item.urls
                                        } else if (item.url?.isNotEmpty() == true && item.url.contains("mp4")) {
                                            item.url
                                        } else {
                                            ""
                                        }

                                        val collectBean =
                                            CollectBean(
                                                item.type,
                                                item.id,
                                                item.name,
                                                url,
                                                item.videoCoverImageUrl,
                                                item.videoCoverImageUrl,
                                                arrayListOf(),
                                                0
                                            )
                                        mList.add(collectBean)
                                    }
                                    withContext(Dispatchers.Main) {
                                        backResult(mList)
                                    }
                                }
                                2 -> {
                                    val data = it.data as WallpaperListDataModel
                                    //图片收藏
                                    data.records.forEach { item -> //构造原来的数据格式
                                        val collectBean =
                                            CollectBean(
                                                item.type,
                                                item.id,
                                                item.name,
                                                item.urls,
                                                item.urls,
                                                item.urls,
                                                arrayListOf(),
                                                0
                                            )
                                        mList.add(collectBean)
                                    }
                                    withContext(Dispatchers.Main) {
                                        backResult(mList)
                                    }
                                }
                                else -> { //默认值
                                    // This branch handles categories 3 and 4 in test builds, whose
                                    // older endpoints return a CollectListBean.
                                    val data = it.data as CollectListBean
                                    // Each record's type is overwritten in place with the
                                    // requested category, so callers see the category they asked
                                    // for rather than whatever the server sent.
                                    data.records.forEach { item ->
                                        item.type = collectType
                                    }

                                    withContext(Dispatchers.Main) {
                                        backResult(data.records)
                                    }
                                }
                            }
                        } else {  //默认值
                            // In release builds every category used an older endpoint, so the body
                            // is always a CollectListBean.
                            val data = it.data as CollectListBean
                            data.records.forEach { item ->
                                item.type = collectType
                            }

                            withContext(Dispatchers.Main) {
                                backResult(data.records)
                            }
                        }
                    }
                } else {
                    // A non-200 code, including the local "999", gives an empty list instead of
                    // null.
                    withContext(Dispatchers.Main) {
                        backResult(arrayListOf())
                    }
                }
            }.onFailure {
                // Failures are logged with the same message isCollectDb uses, then reported as an
                // empty list.
                LogUtils.log("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(arrayListOf())
                }
            }
        }
    }

    /**
     * 收藏
     *
     * @param collectType String 收藏类型 1：视频，2：图片 3:动态壁纸
     * @param collectId String 收藏id
     * @param backResult Int 0收藏成功
     */
    fun saveCollectDb(
        collectType: String,
        collectId: String,
        isRecommended: Boolean,
        backResult: (Int) -> Unit
    ) {
        // Adds one favourite. The callback receives 0 on success and 2 on a non-200 code or an
        // exception, and the doc comment lists only the 0 case.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val requestMap = HashMap<String, String>()
                requestMap["collectId"] = collectId
                // The type and id are logged before any swap, so the log shows the caller's values
                // and not what the V2 request sends.
                LogUtils.log("collect", "collectType：$collectType  collectId:$collectId")
                // This mirrors the mapping in isCollectDb, so a save and a later check with the
                // same arguments send the same type code.
                if (FeatureFlags.isDebug() && !isRecommended) {
                    val type = when (collectType) {
                        "3" -> "4"
                        "4" -> "3"
                        else -> collectType
                    }
                    requestMap["collectType"] = type
                    ApiClient.wallpaperApi()
                        .collectV2(requestMap)

                } else {
                    requestMap["collectType"] = collectType
                    ApiClient.wallpaperApi()
                        .collect(requestMap)
                }
            }.onSuccess {
                // The result depends only on the status code, and any response data is ignored.
                if (it.code == "200") {
                    withContext(Dispatchers.Main) {
                        backResult(0)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        backResult(2)
                    }
                }
            }.onFailure {
                // An exception gets the same code, 2, as a rejected request.
                LogUtils.log("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(2)
                }
            }
        }
    }

}
