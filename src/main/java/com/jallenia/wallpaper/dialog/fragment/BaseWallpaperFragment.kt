/*
 * Shows a grid of either videos or wallpaper images and routes a tap to the matching preview,
 * search or group screen. The lazy-load hook drives loading: it builds the grid, attaches a click
 * handler and sets dataLoaded. initView rebuilds the grid on a new view only once that flag is
 * set. The nested adapter sizes each cell from the screen size and span count, puts feed ads at
 * fixed positions and loads images through Glide. nullDataView toggles an empty-state panel whose
 * text and icon depend on network connectivity.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.DensityUtils
import unnamed.FeatureFlags
import unnamed.LogUtils
import unnamed.NetworkUtils
import unnamed.ScreenUtils

class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>,
        FragmentWallpaperBinding>() {
    /**
     * Backing list for the video grid; the click handler reads url, cover and id by position, so
     * its order must match what the adapter shows.
     */
    private val videos = arrayListOf<NewestVideoModel>()
    /**
     * Set at the end of loadListData; lets initView rebuild the grid when the view is recreated
     * after the first lazy load.
     */
    private var dataLoaded = false
    /**
     * Chooses between the video grid and the wallpaper grid in loadListData.
     */
    private var newestVideoMode = false
    private lateinit var mNewestVideoAdapter: NewestVideoAdapter
    /**
     * Column count for both grids, and the divisor for every cell size in BaseWallpaperAdapter.
     */
    private var spanCount = 3
    private var singleImagePreview = false
    private var groupEnabled = false
    private var searchEnabled = false
    /**
     * When true, a wallpaper tap runs a search for that item's name after an ad, instead of
     * opening any preview.
     */
    private var needsAdUnlock = false
    /**
     * Passed to preview screens as their type; the value 3 together with groupEnabled selects the
     * group branch of the click handler.
     */
    private var fragmentType = -1

    /**
     *壁纸列表
     */
    private var wallpapers: MutableList<BaseWallpaperModel> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper


    override fun initDataObserver() {
    }

    /**
     * Reloads only after a first lazy load, so the list is attached again to the fresh binding
     * without waiting for lazyLoadData.
     */
    override fun initView() {
        if (dataLoaded) {
            loadListData()
        }
    }


    override fun lazyLoadData() {
        loadListData()
    }

    /**
     * Creates a new layout manager and adapter on every call, so calling it again on a new view is
     * enough to restore the list.
     */
    private fun loadListData() {
        if (newestVideoMode) {
            binding.listView.layoutManager =
                GridLayoutManager(requireContext(), spanCount)
            mNewestVideoAdapter = NewestVideoAdapter(videos)
            binding.listView.adapter = mNewestVideoAdapter
            mNewestVideoAdapter.setOnItemClickListener { adapter, view, position ->
                //预览视频
                val videosUrl = arrayListOf<String>()
                // Three parallel arrays indexed like videos: a null url becomes an empty string, a
                // null cover stays null, and position picks the tapped entry in
                // VideoBrowseActivity.
                for (item in videos) {
                    videosUrl.add(item.url ?: "")
                }
                val previewImgs = arrayOfNulls<String>(videos.size)
                for (i in previewImgs.indices) {
                    previewImgs[i] = videos[i].cover
                }
                val videoIds = arrayOfNulls<String>(videos.size)
                for (i in videoIds.indices) {
                    videoIds[i] = videos[i].id.toString()
                }

                VideoBrowseActivity.start(
                    requireActivity(),
                    videosUrl.toTypedArray(),
                    previewImgs,
                    videoIds, position
                )
            }
            // Checked once, from the list as it stands at setup; this method does not refresh the
            // panel later.
            nullDataView(videos.isEmpty())
        } else {
            binding.listView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            // groupEnabled fills the adapter's centerCrop slot, so group grids get center-cropped
            // cells.
            val adapter = BaseWallpaperAdapter(wallpapers, spanCount, groupEnabled, mActivity = requireActivity())
            binding.listView.adapter = adapter
            nullDataView(wallpapers.isEmpty())

            adapter.setOnItemClickListener { adapter, view, position ->
                if (CommonUtil.isFastClick()) {
                    //过滤重复点击事件
                    return@setOnItemClickListener
                }
                // The ad gate comes before every preview branch; when it is set, a tap only
                // searches for the item's name and video flag.
                if (needsAdUnlock) {
                    (requireActivity() as BaseActivity<*, *>).runAfterAd {
                        CommonUtil.toSearchActivityWithQueryText(
                            requireContext(),
                            wallpapers[position].name,
                            wallpapers[position].isVideo
                        )
                    }
                } else {
                    // Group branch: with searchEnabled, the whole list opens in preview after an
                    // ad; otherwise a tap on an item that has a groupId opens that group's preview
                    // by name and id.
                    if (groupEnabled && fragmentType == 3) {
                        LogUtils.d("点击了" + groupEnabled)
                        if (searchEnabled) {
                            (requireActivity() as BaseActivity<*, *>).runAfterAd {
                                // A non-empty id is parsed, and a parse failure maps to 0; for
                                // example "42" gives 42, while "a1" or "" gives 0.
                                val previewImgs = arrayListOf<PreviewImageModel>()
                                for (item in wallpapers) {
                                    previewImgs.add(
                                        PreviewImageModel(
                                            if (!TextUtils.isEmpty(item.id)) {
                                                try {
                                                    Integer.parseInt(
                                                        item.id
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    0
                                                }
                                            } else 0,
                                            fragmentType,
                                            item.url
                                        )
                                    )
                                }
                                CommonUtil.toImageViewPreviewActivity(
                                    requireActivity(),
                                    previewImgs,
                                    true,
                                    position,
                                    3,
                                    true
                                )
                            }
                        } else {
                            val previewImgs = arrayListOf<PreviewImageModel>()
                            for (item in wallpapers) {
                                previewImgs.add(
                                    PreviewImageModel(
                                        if (!TextUtils.isEmpty(item.id)) {
                                            try {
                                                Integer.parseInt(
                                                    item.id
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                0
                                            }
                                        } else 0,
                                        fragmentType,
                                        item.url
                                    )
                                )
                            }
                            // An item with an empty groupId does nothing on tap here.
                            if (wallpapers[position].groupId.isNotEmpty()) {
                                CommonUtil.toGroupsImageViewPreviewActivity(
                                    requireActivity(),
                                    wallpapers[position].name,
                                    wallpapers[position].groupId
                                )
                            }
                        }
                    } else {//预览图片
                        val previewImageItem = wallpapers[position]
                        // Same id rule as above: an empty or non-numeric id gives 0.
                        val previewImgId = if (!TextUtils.isEmpty(previewImageItem.id)) {
                            try {
                                Integer.parseInt(previewImageItem.id)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                        } else 0
                        // Single mode passes a one-item list with index 0, so only the tapped
                        // image can be browsed; list mode passes every wallpaper and the tapped
                        // position.
                        if (singleImagePreview) {
                            CommonUtil.toImageViewPreviewActivity(
                                requireActivity(),
                                arrayListOf(
                                    PreviewImageModel(
                                        previewImgId,
                                        1,
                                        previewImageItem.url
                                    )
                                ), true, 0, fragmentType, false
                            )
                        } else {//预览图片列表
                            // toIntOrNull gives the same results as the parse above: empty or
                            // non-numeric ids become 0.
                            val previewImgs = arrayListOf<PreviewImageModel>()
                            for (item in wallpapers) {
                                previewImgs.add(
                                    PreviewImageModel(
                                        item.id.toIntOrNull() ?: 0,
                                        1,
                                        item.url
                                    )
                                )
                            }
                            CommonUtil.toImageViewPreviewActivity(
                                requireActivity(),
                                previewImgs,
                                false,
                                position,
                                fragmentType,
                                false
                            )
                        }
                    }
                }
            }

        }
        // Set even when the list is empty, so a later view recreation always rebuilds.
        dataLoaded = true
    }

    /**
     * Grid adapter for wallpaper items. Each position has its own view type, so a holder is only
     * rebound to the same position, and state set here, such as the video flag, never carries over
     * to another item.
     */
    class BaseWallpaperAdapter(
        list: MutableList<BaseWallpaperModel>,
        private val spanCount: Int,
        private val centerCrop: Boolean,
        private val compactMode: Boolean = true,
        private val adEnabled: Boolean = false,
        private val mActivity: FragmentActivity,
    ) : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(R.layout.item_base_wallpaper_new, list) {


        override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
            if (adEnabled) {
                // Indexes 3, 11, 19 and so on (index mod 8 equals 3, index not 0) are ad slots;
                // indexOf returns the first equal item, so equal items share one index.
                if (data.indexOf(item) != 0 && data.indexOf(item) % 8 == 3) {
                    // The item three places back is checked. If it is not marked, this item is
                    // marked "ad" and gets a feed ad in its view. In both cases the wallpaper
                    // content is not bound.
                    if (data[data.indexOf(item) - 3].english != "ad") {
                        item.english = "ad"
                        (mActivity as BaseActivity<*, *>).showFeedAd(holder.itemView as ViewGroup, "BaseWallpaperFragment")
                        return
                    } else {
                        return
                    }
                }
            }

            val mImageView: ImageView = holder.itemView.findViewById(R.id.iv_video_cover)
            var layoutParams = mImageView.layoutParams
            // Base cell size: on a 1080×2340 screen with 3 columns, width is 1080/3-10 = 350 and
            // height is 2340/5-10 = 458 pixels.
            layoutParams.width = ScreenUtils.screenWidth() / (spanCount) - 10
            layoutParams.height = ScreenUtils.screenHeight() / (spanCount + 2) - 10
            mImageView.layoutParams = layoutParams

            if (item.isVideo) {
                holder.setVisible(R.id.iv_flag, true)
            }

            // The name is hidden by default. It is shown, together with the group size, only for
            // items whose isGroup text is non-empty; with FeatureFlags.custom() a size of 12 reads
            // "(12)".
            holder.setGone(R.id.tv_name, true)
                .apply {
                    if (item.isGroup.isNotEmpty()) {
                        holder
                            .setVisible(R.id.tv_size, true)
                            .setText(
                                R.id.tv_size,
                                if (FeatureFlags.custom()) "(${item.isGroup})" else item.isGroup
                            )
                        holder
                            .setVisible(R.id.tv_name, true)
                            .setText(R.id.tv_name, item.name)
                    }
                }
            // Re-applies the base size with center cropping; the same happens for each item that
            // has isResetSize set.
            if (centerCrop) {
                mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                //  设置自定义控件的宽高参数
                val params = mImageView.layoutParams
                params.height = ScreenUtils.screenHeight() / (spanCount + 2) - 10
                params.width = ScreenUtils.screenWidth() / (spanCount) - 10
                mImageView.layoutParams = params
            }

            if (item.isResetSize) {
                mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val params = mImageView.layoutParams
                params.height = ScreenUtils.screenHeight() / (spanCount + 2) - 10
                params.width = ScreenUtils.screenWidth() / (spanCount) - 10
                mImageView.layoutParams = params
            }

            // Non-compact cells keep the base width but take a height equal to that width (square)
            // or a fixed 220 pixels.
            if (!compactMode) {
                mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams.width = ScreenUtils.screenWidth() / (spanCount) - 10
                layoutParams.height =
                    if (FeatureFlags.useSquareItems()) {
                        ScreenUtils.screenWidth() / (spanCount) - 10
                    } else {
                        220
                    }
                mImageView.layoutParams = layoutParams
            }

            // Loads the url with a center crop followed by 10-pixel rounded corners, showing the
            // loading image as placeholder and on error.
            if (item.url.isNotEmpty()) {
                val options: RequestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
                Glide.with(mImageView).load(item.url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mImageView)
            }

            //分类图片
            if (item.classifyImage != -1) {
                // A classifyImage other than -1 is loaded as a resource into the same view after
                // the url request, which replaces that request, and its size overrides every
                // earlier rule; for example width 1080/3-20 = 340, and without the fixed 142 dp,
                // height (1080/3-10)/1.655 ≈ 211.
                layoutParams = mImageView.layoutParams
                mImageView.scaleType = ImageView.ScaleType.FIT_XY
                mImageView.adjustViewBounds = true
                layoutParams.height = if (FeatureFlags.useFixedClassifyHeight()){
                    DensityUtils.dp2px(142f)
                }else{
                    ((ScreenUtils.screenWidth() / (spanCount) - 10) / 1.655).toInt()
                }
                layoutParams.width = ScreenUtils.screenWidth() / (spanCount) - 20
                mImageView.layoutParams = layoutParams
                val options: RequestOptions = RequestOptions()
                    .transform(RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
                Glide.with(mImageView).load(item.classifyImage)
                    .apply(options)
                    .into(mImageView)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }

    }

    /**
     * 检查数据状态
     */
    private fun nullDataView(isEmpty: Boolean) {
        // Empty data shows the panel with an offline message and icon when there is no network,
        // and the plain no-data message otherwise; non-empty data hides the panel.
        if (isEmpty){
            // Visibility is only written when it actually changes.
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            if (NetworkUtils.isNetworkConnected(requireContext())) {
                val nullDataImage = binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                nullDataImage.setImageResource(R.mipmap.ic_null_data)
                val reloadTxt = binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                reloadTxt.text = binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                val reloadTxt = binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                reloadTxt.text = binding.nullDataView.context.getText(R.string.null_data_network)
                val nullDataImage = binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                nullDataImage.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }

    }

    companion object
}
