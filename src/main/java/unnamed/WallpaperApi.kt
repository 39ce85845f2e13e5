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

import java.util.HashMap

/**
 * Every call is a suspending POST whose body is a flat String-to-String map, so numbers and flags
 * must be passed as strings. Each result is wrapped in BaseResponse.
 */
interface WallpaperApi {
    @RequestPath("wallpaper/getClassList")
    @PostRequest
    suspend fun getWallpaperClassList(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    @RequestPath("wallpaper/getList")
    @PostRequest
    suspend fun getWallpaperList(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * Same path as getWallpaperList but read as FreewallpaperClassifyTabModel, so a change to that
     * response shape affects both methods.
     */
    @RequestPath("wallpaper/getList")
    @PostRequest
    suspend fun getWallpaperPage(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @RequestPath("wallpaper/getNewList")
    @PostRequest
    suspend fun getNewWallpaperList(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperNewestListModel>

    /**
     * Same path as getNewWallpaperList, read into the discover-tab model instead.
     */
    @RequestPath("wallpaper/getNewList")
    @PostRequest
    suspend fun getNewWallpaperDiscoverList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @RequestPath("video/getClassList")
    @PostRequest
    suspend fun getVideoClassList(@BodyParams params: HashMap<String, String>): BaseResponse<VideoTypeBean>

    @RequestPath("video/getList")
    @PostRequest
    suspend fun getVideoList(@BodyParams params: HashMap<String, String>): BaseResponse<VideoBean>

    @RequestPath("video/getNewList")
    @PostRequest
    suspend fun getNewVideoList(@BodyParams params: HashMap<String, String>): BaseResponse<VideoNewestListModel>

    /**
     * Same path as getNewVideoList, read into the discover-tab model instead.
     */
    @RequestPath("video/getNewList")
    @PostRequest
    suspend fun getDiscoverVideoList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @RequestPath("search/search")
    @PostRequest
    suspend fun search(@BodyParams params: HashMap<String, String>): BaseResponse<BaseSearchModel>

    /**
     * Uses the v2 prefix, while most wallpaper paths here have no version.
     */
    @RequestPath("v2/wallpaper/getRandList")
    @PostRequest
    suspend fun getRandWallpaperList(@BodyParams params: HashMap<String, String>): BaseResponse<GuessLikeBean>

    @RequestPath("find/wallpaper/guessYouLikeWallpaper")
    @PostRequest
    suspend fun guessYouLikeWallpaper(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @RequestPath("emots/getClassList")
    @PostRequest
    suspend fun getMemeClassList(@BodyParams params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @RequestPath("emots/getList")
    @PostRequest
    suspend fun getMemeList(@BodyParams params: HashMap<String, String>): BaseResponse<MemeModel>

    /**
     * Same path as getMemeList, read into the classify-tab model instead.
     */
    @RequestPath("emots/getList")
    @PostRequest
    suspend fun getEmotsList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @RequestPath("find/wallpaper/hotEmotsList")
    @PostRequest
    suspend fun getHotEmotsList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @RequestPath("find/wallpaper/hotAvatarList")
    @PostRequest
    suspend fun getHotAvatarList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    @RequestPath("avatar/getClassList")
    @PostRequest
    suspend fun getAvatarClassList(@BodyParams params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @RequestPath("avatar/getList")
    @PostRequest
    suspend fun getAvatarList(@BodyParams params: HashMap<String, String>): BaseResponse<AvartsModel>

    /**
     * Same path as getAvatarList, read into the classify-tab model instead.
     */
    @RequestPath("avatar/getList")
    @PostRequest
    suspend fun getAvatarClassifiedList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @RequestPath("collect/isCollect")
    @PostRequest
    suspend fun isCollect(@BodyParams params: HashMap<String, String>): BaseResponse<IsCollectBean>

    /**
     * Typed as Any, so whatever data the server returns is accepted without a fixed model.
     */
    @RequestPath("collect/collect")
    @PostRequest
    suspend fun collect(@BodyParams params: HashMap<String, String>): BaseResponse<Any>

    @RequestPath("collect/getWallpaperList")
    @PostRequest
    suspend fun getCollectWallpaperList(@BodyParams params: HashMap<String, String>): BaseResponse<CollectListBean>

    @RequestPath("collect/getGroupList")
    @PostRequest
    suspend fun getCollectGroupList(@BodyParams params: HashMap<String, String>): BaseResponse<CollectListBean>

    @RequestPath("collect/getAvatarList")
    @PostRequest
    suspend fun getCollectAvatarList(@BodyParams params: HashMap<String, String>): BaseResponse<CollectListBean>

    @RequestPath("collect/getVideoList")
    @PostRequest
    suspend fun getCollectVideoList(@BodyParams params: HashMap<String, String>): BaseResponse<CollectListBean>

    @RequestPath("groups/getGroupClassList")
    @PostRequest
    suspend fun getGroupClassList(@BodyParams params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @RequestPath("groups/getGroupList")
    @PostRequest
    suspend fun getGroupList(@BodyParams params: HashMap<String, String>): BaseResponse<GroupListModel>

    /**
     * Same path as getGroupList, read into the classify-tab model instead.
     */
    @RequestPath("groups/getGroupList")
    @PostRequest
    suspend fun getClassifiedGroupList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @RequestPath("groups/getGroupPicList")
    @PostRequest
    suspend fun getGroupPicList(@BodyParams params: HashMap<String, String>): BaseResponse<GroupChildrenModel>

    @RequestPath("login/doRegisterTourist")
    @PostRequest
    suspend fun doRegisterTourist(@BodyParams params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Logout returns a UserBean rather than an empty body.
     */
    @RequestPath("center/logout")
    @PostRequest
    suspend fun logout(@BodyParams params: HashMap<String, String>): BaseResponse<UserBean>

    @RequestPath("ranking/wallpaper/getRankingList")
    @PostRequest
    suspend fun getRankingList(@BodyParams params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    @RequestPath("center/centerInfo")
    @PostRequest
    suspend fun getCenterInfo(@BodyParams params: HashMap<String, String>): BaseResponse<CollectSize>

    @RequestPath("center/getCarousel")
    @PostRequest
    suspend fun getCarousel(@BodyParams params: HashMap<String, String>): BaseResponse<CarouseModel>


    @RequestPath("center/updateInfo")
    @PostRequest
    suspend fun updateCenterInfo(@BodyParams params: HashMap<String, String>): BaseResponse<Any>

    @RequestPath("feedback/submit")
    @PostRequest
    suspend fun submitFeedback(@BodyParams params: HashMap<String, String>): BaseResponse<Any>

    /**
     * This is a full URL to a separate host, not a relative path. The tourist registration here is
     * separate from doRegisterTourist and returns UserRingBean.
     */
    @RequestPath("https://ring-api.example/login/doRegisterTourist")
    @PostRequest
    suspend fun registerRingTourist(@BodyParams params: HashMap<String, String>): BaseResponse<UserRingBean>

    /**
     * The same separate host as registerRingTourist.
     */
    @RequestPath("https://ring-api.example/ring/getRingCategory")
    @PostRequest
    suspend fun getRingCategory(@BodyParams params: HashMap<String, String>): BaseResponse<RingGetRingCategoryBean>

    @RequestPath("https://ring-api.example/ring/getRingList")
    @PostRequest
    suspend fun getRingList(@BodyParams params: HashMap<String, String>): BaseResponse<RingGetRingListBean>


    @RequestPath("login/doBindWechat")
    @PostRequest
    suspend fun doBindWechat(@BodyParams params: HashMap<String, String>): BaseResponse<UserBean>

    @RequestPath("v2/wallpaperClass/getAllByParentId")
    @PostRequest
    suspend fun getWallpaperClassesByParentId(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperBeautifulListModel>


    @RequestPath("v2/wallpaper/getListByClassId")
    @PostRequest
    suspend fun getWallpaperListByClassId(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>


    /**
     * Same path as getWallpaperListByClassId, read as ThemeWallPaperModel instead.
     */
    @RequestPath("v2/wallpaper/getListByClassId")
    @PostRequest
    suspend fun getThemeWallpaperList(@BodyParams params: HashMap<String, String>): BaseResponse<ThemeWallPaperModel>

    /**
     * The v2 counterpart of collect. Both versions stay declared, so each caller picks its version
     * explicitly.
     */
    @RequestPath("v2/collect/collect")
    @PostRequest
    suspend fun collectV2(@BodyParams params: HashMap<String, String>): BaseResponse<Any>

    @RequestPath("v2/collect/isCollect")
    @PostRequest
    suspend fun isCollectV2(@BodyParams params: HashMap<String, String>): BaseResponse<IsCollectBean>

    /**
     * The v2 collection lists all return WallpaperListDataModel, while the unversioned ones return
     * CollectListBean.
     */
    @RequestPath("v2/collect/getWallpaperList")
    @PostRequest
    suspend fun getCollectWallpaperListV2(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @RequestPath("v2/collect/getVideoList")
    @PostRequest
    suspend fun getCollectVideoListV2(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @RequestPath("v2/collect/getAvatarList")
    @PostRequest
    suspend fun getCollectAvatarListV2(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    @RequestPath("v2/collect/getGroupList")
    @PostRequest
    suspend fun getCollectGroupListV2(@BodyParams params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    /**
     * The version is a name suffix here, not the v2/ prefix used by the other second-version
     * paths.
     */
    @RequestPath("groups/getGroupListV2")
    @PostRequest
    suspend fun getGroupListV2(@BodyParams params: HashMap<String, String>): BaseResponse<GroupListForWallpaperModel>

    @RequestPath("v2/groups/getRandAllChildPic")
    @PostRequest
    suspend fun getRandomGroupChildPics(@BodyParams params: HashMap<String, String>): BaseResponse<GroupLiveWallpaperBean>

    @RequestPath("copywriting/getCopywritingClassList")
    @PostRequest
    suspend fun getCopywritingClassList(@BodyParams params: HashMap<String, String>): BaseResponse<CopyWritingClassList>


    @RequestPath("copywriting/getCopywritingList")
    @PostRequest
    suspend fun getCopywritingList(@BodyParams params: HashMap<String, String>): BaseResponse<CopyWritingList>

    @RequestPath("momentsImage/getMomentsImageList")
    @PostRequest
    suspend fun getMomentsImageList(@BodyParams params: HashMap<String, String>): BaseResponse<MomentsBean>

    @RequestPath("common/getPutObjectSts")
    @PostRequest
    suspend fun getPutObjectSts(@BodyParams params: HashMap<String, String>): BaseResponse<AliyunOssBean>


    /**
     * A full URL to another host. It returns EmptyData, not Any like the other calls that carry no
     * useful payload.
     */
    @RequestPath("https://report-api.example/reportIp/report")
    @PostRequest
    suspend fun reportIp(@BodyParams params: HashMap<String, String>): BaseResponse<EmptyData>

}
