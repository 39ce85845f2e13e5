/*
 * Shows one category's items in a pull-to-refresh list and loads them page by page from the
 * wallpaper API, using the classId passed in the arguments. Lazy loading starts an automatic
 * refresh. Refresh and load-more both go through postData, which picks an endpoint from
 * isGroupMode and loadType, runs the call on the IO dispatcher and applies the result on the main
 * dispatcher. The page field moves forward only after a load-more succeeds. Each branch updates
 * only its own adapter, so the adapter that loadView attaches must match the branch postData
 * takes.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.VideoAdAdapter
import com.jallenia.wallpaper.adapter.WallpaperGroupAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperGroupBinding
import com.jallenia.wallpaper.dialog.fragment.BaseWallpaperFragment
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseWallpaperGroupModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.GroupListForWallpaperModel
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.view.weight.WallpaperItemDecoration
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiFactory
import unnamed.DensityUtils
import unnamed.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WallpaperGroupFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperGroupBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Chooses the group or avatar endpoints in postData and the group adapter in loadView; when
     * false, the video or wallpaper endpoints and videoAdapter are used.
     */
    private var isGroupMode: Boolean = false
    /**
     * Notified by the avatar branch of postData after wallpaperList changes.
     */
    private var wallpaperAdapter: BaseWallpaperFragment.BaseWallpaperAdapter? = null
    /**
     * Gets records straight through addData from both the video and the wallpaper branches.
     */
    private var videoAdapter: VideoAdAdapter?= null
    /**
     * Wraps groupList, so the list redraws only after groupList is changed and
     * notifyDataSetChanged is called.
     */
    private var groupAdapter: WallpaperGroupAdapter?= null



    /**
     * Sent as pageSize on every request, whichever endpoint is chosen.
     */
    private val pageSize: Int = 20

    companion object
    /**
     * Last page loaded. Refresh resets it to 1, and it goes up by one only when a load-more gets
     * code "200". For example, with page at 3, load-more asks for 4: success sets page to 4,
     * failure leaves it at 3, so the next load-more asks for 4 again.
     */
    private var page: Int = 1
    /**
     * In group mode, 3 selects the group list and any other value the avatar list; otherwise, 2
     * selects the wallpaper list and any other value the video list.
     */
    private var loadType: Int = 1
    /**
     * Avatar results. It is cleared only when a first page comes back non-empty.
     */
    private var wallpaperList: MutableList<BaseWallpaperModel> = mutableListOf()
    private var groupList: MutableList<BaseWallpaperGroupModel> = mutableListOf()

    /**
     * -1 is the value postData rejects with a toast; loadView falls back to 0 if it is null.
     */
    private var classId: Int? = -1

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_group


    override fun initView() {
        loadView()

    }

    override fun initDataObserver() {

    }

    /**
     * autoRefresh plays the refresh animation and calls onRefresh, so the first load takes the
     * same path as a pull-down.
     */
    override fun lazyLoadData() {
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so any arguments bundle moves
            // classId off -1 and past the postData guard; it stays -1 only when there are no
            // arguments.
            classId = it.getInt("classId")
        }


    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page but leaves page as it is; the success handler in postData is what
        // increments it.
        postData(page + 1, true)

        // Closes the load-more indicator after 2000 ms, whether or not the request has finished by
        // then.
        refreshLayout.finishLoadMore(2000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset makes the next load-more ask for page 2, even if the refresh request fails.
        page = 1
        postData(1, false)
        refreshLayout.finishRefresh(2000)
    }

    private fun loadView(){
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Spacing of 9 dp is converted to pixels for the decoration.
        binding.recyclerView.addItemDecoration(WallpaperItemDecoration( DensityUtils.dp2px( 9f)))

        // Group mode with a loadType other than 3 attaches no adapter here.
        if (isGroupMode&&loadType==3){
            groupAdapter = WallpaperGroupAdapter(groupList, requireActivity())
            binding.recyclerView.adapter = groupAdapter

        } else if (!isGroupMode) {
            videoAdapter = VideoAdAdapter(requireActivity(), classId ?: 0)
            binding.recyclerView.adapter = videoAdapter
        }
    }
    /**
     * Shows or hides the empty-state view. It is called only after a "200" response, and only for
     * a first page.
     */
    private fun nullDataView(isShow: Boolean) {
        if (isShow) {
            // Checks before assigning, so a repeated call leaves a view that is already in that
            // state untouched.
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            // Connectivity picks the image and text: while connected an empty result shows the
            // no-data pair, and while offline it shows the network-error pair.
            val isConnected = NetworkUtils.isConnected(requireContext())
            if (isConnected) {
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_network)
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image).setImageResource(
                    R.mipmap.icon_error_network
                )
            }

        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }

        }
    }

    /**
     * The page parameter is the page being requested and shadows the field; isAdd marks a
     * load-more, as opposed to a refresh.
     */
    private fun postData(page: Int, isAdd: Boolean){
        // Stops before any request while classId still holds -1.
        if (classId==-1){
            ToastUtils.showShort("classId 传递失败！")
            return
        }
        if (isGroupMode){
            launch(Dispatchers.IO) {
                // Any Throwable from building or sending the request becomes null, which leads to
                // the generic failure toast below.
                val response = try {
                    val map = HashMap<String, String>()
                    map["classId"] = classId.toString()
                    map["pageNo"] = page.toString()
                    map["pageSize"] = pageSize.toString()
                    if (loadType ==3){
                        ApiFactory.wallpaperApi().getGroupList(map)
                    }else{
                        ApiFactory.wallpaperApi().getAvatarList(map)
                    }

                } catch (e: Throwable) {
                    null
                }

                if (response != null) {

                    // Switches to the main dispatcher because the lists, adapters and views are
                    // changed here.
                    withContext(Dispatchers.Main) {
                        if (response.code == "200") {
                            if (isAdd){
                                // Qualified with this@WallpaperGroupFragment to reach the field,
                                // because the parameter named page shadows it.
                                ++this@WallpaperGroupFragment.page
                            }
                            if (loadType ==3){
                                // The cast expects the group endpoint's data to be a
                                // GroupListForWallpaperModel; any other type throws inside the
                                // main-dispatcher block.
                                val data = response.data as GroupListForWallpaperModel

                                // Only the first page replaces the content. An empty first page
                                // shows the empty view but keeps whatever groupList already held.
                                if(page == 1){
                                    if (data.records.isNotEmpty()){
                                        groupList.clear()
                                        for(item in data.records){
                                            groupList.add(
                                                BaseWallpaperGroupModel(item.picList, item.picNum.toString(),item.name, groupId = item.id.toString())
                                            )
                                        }

                                        nullDataView(false)
                                    }else{
                                        nullDataView(true)

                                    }
                                }else{
                                    // Later pages are appended without touching the empty view,
                                    // even when they bring no records.
                                    for(item in data.records){
                                        groupList.add(
                                            BaseWallpaperGroupModel(item.picList, item.picNum.toString(),item.name, groupId = item.id.toString())
                                        )
                                    }

                                }
                                groupAdapter?.notifyDataSetChanged()
                            }else{
                                // The avatar branch follows the same first-page and append rules,
                                // but fills wallpaperList with each record's url and id.
                                val data = response.data as AvartsModel
                                if(page == 1){
                                    if (data.records.isNotEmpty()){
                                        wallpaperList.clear()
                                        for(item in data.records){
                                            wallpaperList.add(
                                                BaseWallpaperModel(item.url, id = item.id.toString())

                                            )

                                        }

                                        nullDataView(false)

                                    }else{
                                        nullDataView(true)

                                    }
                                }else{
                                    for(item in data.records){
                                        wallpaperList.add(
                                            BaseWallpaperModel(item.url, id = item.id.toString())

                                        )
                                    }

                                }

                                wallpaperAdapter?.notifyDataSetChanged()
                            }

                        }else{
                            // A non-"200" response shows the server message, or the code when the
                            // message is empty; page is not changed.
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showShort(response.msg)
                            } else {
                                ToastUtils.showShort("请求服务失败！${response.code}")
                            }
                        }

                    }
                }else{
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort("网络请求失败！")
                    }
                }
            }
            return
        }
        // Outside group mode, every loadType except 2 uses the video endpoint.
        if (loadType !=2){
            launch(Dispatchers.IO) {
                val response = try {
                    val map = HashMap<String, String>()
                    map["classId"] = classId.toString()
                    map["pageNo"] = page.toString()
                    map["pageSize"] = pageSize.toString()
                    ApiFactory.wallpaperApi().getVideoList(map)
                } catch (e: Throwable) {
                    null
                }

                if (response != null) {

                    // launch starts a separate coroutine on the main dispatcher instead of
                    // switching to it the way withContext does, so the IO coroutine ends without
                    // waiting for the UI update.
                    launch(Dispatchers.Main) {
                        if (response.code == "200") {
                            if (isAdd){
                                ++this@WallpaperGroupFragment.page
                            }
                            // The empty view is updated only on refresh; an empty load-more page
                            // leaves it as it was.
                            if (!isAdd){
                                if(response.data.records.isNotEmpty()){
                                    nullDataView(false)
                                }else{
                                    nullDataView(true)

                                }
                            }
                            // Passes the records and the isAdd flag to the adapter as they are.
                            videoAdapter?.addData(response.data.records, isAdd)
                        }else{
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showShort(response.msg)
                            } else {
                                ToastUtils.showShort("请求服务失败！${response.code}")
                            }
                        }

                    }
                }else{
                    launch(Dispatchers.Main) {
                        ToastUtils.showShort("网络请求失败！")
                    }
                }
            }
            return
        }

        // Reached only outside group mode with loadType 2.
        launch(Dispatchers.IO) {
            val response = try {
                val map = HashMap<String, String>()
                map["classId"] = classId.toString()
                map["pageNo"] = page.toString()
                map["pageSize"] = pageSize.toString()
                ApiFactory.wallpaperApi().getWallpaperList(map)
            } catch (e: Throwable) {
                null
            }

            if (response != null) {

                withContext(Dispatchers.Main) {
                    if (response.code == "200") {
                        if (isAdd){
                            ++this@WallpaperGroupFragment.page
                        }
                        if (!isAdd){
                            if(response.data.records.isNotEmpty()){
                                nullDataView(false)
                            }else{
                                nullDataView(true)

                            }
                        }
                        // Maps wallpaper records into VideoItemBean so the same videoAdapter can
                        // show them; the class id becomes a string and three fields are left
                        // empty.
                        val list = arrayListOf<VideoItemBean>()
                        for(item in response.data.records){
                            list.add(VideoItemBean(item.wallpaperClassId.toString(),item.id,"",item.url, "","" ))
                        }
                        videoAdapter?.addData(list, isAdd)
                    }else{
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShort(response.msg)
                        } else {
                            ToastUtils.showShort("请求服务失败！${response.code}")
                        }
                    }

                }
            }else{
                // A null response, meaning the call threw, gives the same network-failure toast as
                // the other branches.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("网络请求失败！")
                }
            }
        }

    }
}
