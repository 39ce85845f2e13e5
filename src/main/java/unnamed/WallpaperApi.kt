/*
 * Declares the app's HTTP endpoints for a Retrofit client: every call is a suspending POST whose
 * body is a HashMap of string parameters and whose reply is wrapped in BaseResponse with a
 * per-endpoint payload type. Several paths are declared twice with different result types, so the
 * same reply can be parsed into whichever model a screen needs. Paths without a scheme resolve
 * against the client's base URL, while the few written as full URLs go to their own hosts.
 */
package unnamed

import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.bean.IsCollectBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.bean.UserRingBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.bean.AliyunOssBean
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseSearchModel
import com.jallenia.wallpaper.model.CarouseModel
import com.jallenia.wallpaper.model.CopyWritingClassList
import com.jallenia.wallpaper.model.CopyWritingList
import com.jallenia.wallpaper.model.FreewallpaperClassifyTabModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.GroupChildrenModel
import com.jallenia.wallpaper.model.GroupListForWallpaperModel
import com.jallenia.wallpaper.model.GroupListModel
import com.jallenia.wallpaper.model.GroupLiveWallpaperBean
import com.jallenia.wallpaper.model.GuessLikeBean
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.MomentsBean
import com.jallenia.wallpaper.model.RingGetRingCategoryBean
import com.jallenia.wallpaper.model.RingGetRingListBean
import com.jallenia.wallpaper.model.ThemeWallPaperModel
import com.jallenia.wallpaper.model.VideoNewestListModel
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.model.WallpaperListDataModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.model.WallpaperNewestListModel

import retrofit2.http.Body
import retrofit2.http.POST
import java.util.HashMap

interface WallpaperApi {
    /**
     * Wallpaper categories share WallpaperListModel with getWallpaperList, so one change to that
     * model affects both calls.
     */
    @POST("wallpaper/getClassList")
    suspend fun getWallpaperClassList(@Body params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@Body params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * Same wallpaper/getList path as the call above, parsed into FreewallpaperClassifyTabModel
     * instead; a path change must be made in both declarations.
     */
    @POST("wallpaper/getList")
    suspend fun getWallpaperPage(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @POST("wallpaper/getNewList")
    suspend fun getNewWallpaperList(@Body params: HashMap<String, String>): BaseResponse<WallpaperNewestListModel>

    /**
     * Duplicate of wallpaper/getNewList whose reply is read as FreewallpaperDiscoverTabModel
     * rather than WallpaperNewestListModel.
     */
    @POST("wallpaper/getNewList")
    suspend fun getNewWallpaperDiscoverList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @POST("video/getClassList")
    suspend fun getVideoClassList(@Body params: HashMap<String, String>): BaseResponse<VideoTypeBean>

    @POST("video/getList")
    suspend fun getVideoList(@Body params: HashMap<String, String>): BaseResponse<VideoBean>

    @POST("video/getNewList")
    suspend fun getNewVideoList(@Body params: HashMap<String, String>): BaseResponse<VideoNewestListModel>

    /**
     * A second binding of video/getNewList, parsed into the same discover-tab model as the
     * wallpaper duplicate above.
     */
    @POST("video/getNewList")
    suspend fun getDiscoverVideoList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @POST("search/search")
    suspend fun search(@Body params: HashMap<String, String>): BaseResponse<BaseSearchModel>

    /**
     * Uses the v2 prefix, unlike the earlier wallpaper paths.
     */
    @POST("v2/wallpaper/getRandList")
    suspend fun getRandWallpaperList(@Body params: HashMap<String, String>): BaseResponse<GuessLikeBean>

    /**
     * The find/wallpaper calls here and below all return FreewallpaperDiscoverTabModel, the same
     * type as the getNewList duplicates.
     */
    @POST("find/wallpaper/guessYouLikeWallpaper")
    suspend fun guessYouLikeWallpaper(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @POST("emots/getClassList")
    suspend fun getMemeClassList(@Body params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @POST("emots/getList")
    suspend fun getMemeList(@Body params: HashMap<String, String>): BaseResponse<MemeModel>

    /**
     * Same emots/getList path as getMemeList, parsed into the classify-tab model.
     */
    @POST("emots/getList")
    suspend fun getEmotsList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @POST("find/wallpaper/hotEmotsList")
    suspend fun getHotEmotsList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @POST("find/wallpaper/hotAvatarList")
    suspend fun getHotAvatarList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * Avatar categories reuse MemeClassModel, which getMemeClassList and getGroupClassList also
     * return.
     */
    @POST("avatar/getClassList")
    suspend fun getAvatarClassList(@Body params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @POST("avatar/getList")
    suspend fun getAvatarList(@Body params: HashMap<String, String>): BaseResponse<AvartsModel>

    /**
     * Duplicate of avatar/getList, read as FreewallpaperClassifyTabModel instead of AvartsModel.
     */
    @POST("avatar/getList")
    suspend fun getAvatarClassifiedList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @POST("collect/isCollect")
    suspend fun isCollect(@Body params: HashMap<String, String>): BaseResponse<IsCollectBean>

    /**
     * The payload type is Any, so no model is bound and only the BaseResponse wrapper is typed.
     */
    @POST("collect/collect")
    suspend fun collect(@Body params: HashMap<String, String>): BaseResponse<Any>

    /**
     * The four collect list calls share CollectListBean; their v2 counterparts further down return
     * WallpaperListDataModel instead.
     */
    @POST("collect/getWallpaperList")
    suspend fun getCollectWallpaperList(@Body params: HashMap<String, String>): BaseResponse<CollectListBean>

    @POST("collect/getGroupList")
    suspend fun getCollectGroupList(@Body params: HashMap<String, String>): BaseResponse<CollectListBean>

    @POST("collect/getAvatarList")
    suspend fun getCollectAvatarList(@Body params: HashMap<String, String>): BaseResponse<CollectListBean>

    @POST("collect/getVideoList")
    suspend fun getCollectVideoList(@Body params: HashMap<String, String>): BaseResponse<CollectListBean>

    @POST("groups/getGroupClassList")
    suspend fun getGroupClassList(@Body params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @POST("groups/getGroupList")
    suspend fun getGroupList(@Body params: HashMap<String, String>): BaseResponse<GroupListModel>

    /**
     * Same groups/getGroupList path as getGroupList, parsed into the classify-tab model.
     */
    @POST("groups/getGroupList")
    suspend fun getClassifiedGroupList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @POST("groups/getGroupPicList")
    suspend fun getGroupPicList(@Body params: HashMap<String, String>): BaseResponse<GroupChildrenModel>

    /**
     * A relative path, so it goes to the base URL; registerRingTourist uses the same path on a
     * full URL with a different result type.
     */
    @POST("login/doRegisterTourist")
    suspend fun doRegisterTourist(@Body params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Returns UserBean, the same type as tourist registration.
     */
    @POST("center/logout")
    suspend fun logout(@Body params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Ranking results share FreewallpaperClassifyTabModel with the tab-style duplicates above.
     */
    @POST("ranking/wallpaper/getRankingList")
    suspend fun getRankingList(@Body params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @POST("center/centerInfo")
    suspend fun getCenterInfo(@Body params: HashMap<String, String>): BaseResponse<CollectSize>

    @POST("center/getCarousel")
    suspend fun getCarousel(@Body params: HashMap<String, String>): BaseResponse<CarouseModel>


    /**
     * Like submitFeedback below, the reply payload is untyped Any.
     */
    @POST("center/updateInfo")
    suspend fun updateCenterInfo(@Body params: HashMap<String, String>): BaseResponse<Any>

    @POST("feedback/submit")
    suspend fun submitFeedback(@Body params: HashMap<String, String>): BaseResponse<Any>

    /**
     * An absolute URL makes Retrofit ignore the base URL for this call, and the next two calls go
     * to the same host.
     */
    @POST("https://ring-api.example/login/doRegisterTourist")
    suspend fun registerRingTourist(@Body params: HashMap<String, String>): BaseResponse<UserRingBean>

    @POST("https://ring-api.example/ring/getRingCategory")
    suspend fun getRingCategory(@Body params: HashMap<String, String>): BaseResponse<RingGetRingCategoryBean>

    @POST("https://ring-api.example/ring/getRingList")
    suspend fun getRingList(@Body params: HashMap<String, String>): BaseResponse<RingGetRingListBean>


    @POST("login/doBindWechat")
    suspend fun doBindWechat(@Body params: HashMap<String, String>): BaseResponse<UserBean>

    @POST("v2/wallpaperClass/getAllByParentId")
    suspend fun getWallpaperClassesByParentId(@Body params: HashMap<String, String>): BaseResponse<WallpaperBeautifulListModel>


    /**
     * v2/wallpaper/getListByClassId is bound twice, here as WallpaperListDataModel and next as
     * ThemeWallPaperModel, so path changes must be made in both.
     */
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getWallpaperListByClassId(@Body params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>


    @POST("v2/wallpaper/getListByClassId")
    suspend fun getThemeWallpaperList(@Body params: HashMap<String, String>): BaseResponse<ThemeWallPaperModel>

    /**
     * The v2 counterparts of collect and isCollect keep the same result types, Any and
     * IsCollectBean.
     */
    @POST("v2/collect/collect")
    suspend fun collectV2(@Body params: HashMap<String, String>): BaseResponse<Any>

    @POST("v2/collect/isCollect")
    suspend fun isCollectV2(@Body params: HashMap<String, String>): BaseResponse<IsCollectBean>

    /**
     * Every v2 collect list below parses into WallpaperListDataModel, whatever kind of item is
     * collected.
     */
    @POST("v2/collect/getWallpaperList")
    suspend fun getCollectWallpaperListV2(@Body params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @POST("v2/collect/getVideoList")
    suspend fun getCollectVideoListV2(@Body params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @POST("v2/collect/getAvatarList")
    suspend fun getCollectAvatarListV2(@Body params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @POST("v2/collect/getGroupList")
    suspend fun getCollectGroupListV2(@Body params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    /**
     * Marks its version with a V2 suffix in the path, not the v2/ prefix used elsewhere.
     */
    @POST("groups/getGroupListV2")
    suspend fun getGroupListV2(@Body params: HashMap<String, String>): BaseResponse<GroupListForWallpaperModel>

    @POST("v2/groups/getRandAllChildPic")
    suspend fun getRandomGroupChildPics(@Body params: HashMap<String, String>): BaseResponse<GroupLiveWallpaperBean>

    /**
     * Copywriting categories get their own CopyWritingClassList type rather than the shared
     * MemeClassModel.
     */
    @POST("copywriting/getCopywritingClassList")
    suspend fun getCopywritingClassList(@Body params: HashMap<String, String>): BaseResponse<CopyWritingClassList>


    @POST("copywriting/getCopywritingList")
    suspend fun getCopywritingList(@Body params: HashMap<String, String>): BaseResponse<CopyWritingList>

    @POST("momentsImage/getMomentsImageList")
    suspend fun getMomentsImageList(@Body params: HashMap<String, String>): BaseResponse<MomentsBean>

    @POST("common/getPutObjectSts")
    suspend fun getPutObjectSts(@Body params: HashMap<String, String>): BaseResponse<AliyunOssBean>


    /**
     * Sent to a separate full URL; EmptyData has no import, so it resolves from this package.
     */
    @POST("https://report-api.example/reportIp/report")
    suspend fun reportIp(@Body params: HashMap<String, String>): BaseResponse<EmptyData>

}
