/*
 * Shows a discover tab with five sections (guess-like, daily selected, hot video, hot avatar and
 * hot emoticon), each filled from its own network list. The lazy-load hook and pull-to-refresh
 * both run loadDiscoverData. That method fetches the five lists on the IO dispatcher, then on the
 * main thread copies usable results into fixed section beans and ends the refresh. The adapter is
 * attached only after the first load finishes; later loads just notify it, so the beans list is
 * changed in place and never replaced. A debounced search button and each section's more link open
 * other screens.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.FreewallpaperDiscoverTabAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ClickUtils
import unnamed.ListUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil
import unnamed.parseColor
import unnamed.wallpaperApi

class FreewallpaperDiscoverTabFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreewallpaperDiscoverTabBinding>(),
    OnRefreshListener {
    companion object {
        /**
         * Builds the fragment with an empty argument bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): FreewallpaperDiscoverTabFragment {
            val args = Bundle()
            val fragment = FreewallpaperDiscoverTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int =R.layout.fragment_freewallpaper_discover_tab

    /**
     * One bean per section type, each with an empty data list. The adapter below is built on this
     * same list, so applyDiscoverData fills these beans in place rather than swapping them.
     */
    private val beans:ArrayList<FreewallpaperDiscoverTabBean> = ListUtils. asArrayList(
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.GUESS_LIKE,ArrayList()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.DAILY_SELECTED,ArrayList()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_VIDEO,ArrayList()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_AVATAR,ArrayList()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_EMOTICON,ArrayList()),
        )
    private val adapter:FreewallpaperDiscoverTabAdapter = FreewallpaperDiscoverTabAdapter(beans)

    /**
     * Stays true until a load's results reach the main thread. If the first load throws, the
     * handler only ends the refresh, so the next refresh still takes the attach path.
     */
    private var firstLoad = true

    override fun initView() {
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        // The 200 ms debounce keeps quick repeated taps from opening several search screens.
        ClickUtils.setDebounceClickListener(mDataBinding.search,200){
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
        adapter.addChildClickViewIds(
            R.id.tv_more,
        )
        // Only tv_more is registered as a child click view, so this single branch handles every
        // child click. The bean at the tapped position is passed on whatever its type is.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.data[position]
            when(view.id){
                R.id.tv_more -> {
                    GuessLikeActivity.start(requireContext(),item)
                }
            }
        }
    }

    override fun initDataObserver() {
    }


    override fun lazyLoadData() {
        loadDiscoverData()
    }


    private fun loadDiscoverData() {
        // A failed request ends the refresh instead of escaping the coroutine.
        launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> launch { mDataBinding.refreshLayout.finishRefresh() } }) {
            // The same empty parameter map is shared by all five requests.
            val  map : HashMap<String,String> = HashMap()
            // Each list is requested after the previous one has arrived
            val guessLike = async { wallpaperApi.guessYouLikeWallpaper(map) }.await()
            val dailySelected = async { wallpaperApi.getNewWallpaperDiscoverList(map) }.await()
            val hotVideo = async { wallpaperApi.getDiscoverVideoList(map) }.await()
            val hotAvatar = async { wallpaperApi.getHotAvatarList(map) }.await()
            val hotEmoticon = async { wallpaperApi.getHotEmotsList(map) }.await()

            // Views and the adapter may only be touched on the main thread, so the results are
            // applied there.
            launch(Dispatchers.Main) {
                applyDiscoverData(
                    guessLike,
                    dailySelected,
                    hotVideo,
                    hotAvatar,
                    hotEmoticon
                )
                mDataBinding.refreshLayout.finishRefresh()
                // Layout manager, adapter and the transparent 8 dp divider are set once. Calling
                // addItemDecoration on every refresh would stack extra spacing.
                if (firstLoad) {
                    firstLoad = false
                    val linearLayoutManager = LinearLayoutManager(mDataBinding.recyclerView.context)
                    mDataBinding.recyclerView.layoutManager = linearLayoutManager
                    mDataBinding.recyclerView.adapter = adapter
                    mDataBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(
                        mDataBinding.recyclerView.context
                    )
                        .color("#00000000".parseColor())
                        .size(SizeUtil.dp2px(8)).build())
                } else {
                    // Any of the five sections may have changed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A section is replaced only when its code equals the string "200" and its records are
     * non-empty; otherwise the bean keeps its earlier items and showAd value. For example, if
     * hotVideo returns "500" on a refresh, the video section still shows the list from the last
     * good load.
     */
    private fun applyDiscoverData(
        guessLike: BaseResponse<FreewallpaperDiscoverTabModel>,
        dailySelected: BaseResponse<FreewallpaperDiscoverTabModel>,
        hotVideo: BaseResponse<FreewallpaperDiscoverTabModel>,
        hotAvatar: BaseResponse<FreewallpaperDiscoverTabModel>,
        hotEmoticon: BaseResponse<FreewallpaperDiscoverTabModel>
    ) {
        if(guessLike.code == "200" && guessLike.data.records.isNotEmpty()){
            // Each type occurs once in beans, so exactly one bean matches in this scan.
            beans.forEach {
                if(it.type == FreewallpaperDiscoverTabType.GUESS_LIKE){
                    it.showAd = false
                    it.data.clear()
                    it.data.addAll(guessLike.data.records)
                }
            }
        }

        if(dailySelected.code == "200" && dailySelected.data.records.isNotEmpty()){
            beans.forEach {
                if(it.type == FreewallpaperDiscoverTabType.DAILY_SELECTED){
                    it.showAd = false
                    it.data.clear()
                    it.data.addAll(dailySelected.data.records)
                }
            }
        }
        if(hotVideo.code == "200" && hotVideo.data.records.isNotEmpty()){
            beans.forEach {
                if(it.type == FreewallpaperDiscoverTabType.HOT_VIDEO){
                    it.showAd = false
                    it.data.clear()
                    it.data.addAll(hotVideo.data.records)
                }
            }
        }
        if(hotAvatar.code == "200" && hotAvatar.data.records.isNotEmpty()){
            beans.forEach {
                if(it.type == FreewallpaperDiscoverTabType.HOT_AVATAR){
                    it.showAd = false
                    it.data.clear()
                    it.data.addAll(hotAvatar.data.records)
                }
            }
        }

        if(hotEmoticon.code == "200" && hotEmoticon.data.records.isNotEmpty()){
            beans.forEach {
                if(it.type == FreewallpaperDiscoverTabType.HOT_EMOTICON){
                    it.showAd = false
                    it.data.clear()
                    it.data.addAll(hotEmoticon.data.records)
                }
            }
        }
    }

    /**
     * Pull-to-refresh reuses the full load; once firstLoad is false it only notifies the adapter.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadDiscoverData()
    }

    /**
     * Fetches a fresh guess-like list instead of reading the cached bean, then opens
     * GuessLikeActivity with it.
     */
    fun toGuessLike(){
        launch(Dispatchers.IO){
            val guessLike = async { wallpaperApi.guessYouLikeWallpaper(HashMap()) }
            // The bean built here is new and is never added to beans, so the tab's own section is
            // left unchanged.
            val data = FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.GUESS_LIKE,guessLike.await().data.records)
            GuessLikeActivity.start(requireContext(),data)
        }
    }
}
