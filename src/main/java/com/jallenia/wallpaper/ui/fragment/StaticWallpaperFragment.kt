/*
 * Shows static wallpapers in a RecyclerView, as a list or a grid depending on feature flags
 * checked once in initView. The fragment creates and owns the adapter and fills it from each
 * emission of the view model's wallpapers. Tapping an item opens search with that item's name and
 * video flag, run through the hosting BaseActivity.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.ui.adapter.StaticWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.StaticWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.FeatureFlags
import unnamed.dp

class StaticWallpaperFragment : BaseLazyFragment<StaticWallpaperFragmentViewModel, FragmentStaticWallpaperBinding>() {

    /**
     * Null until initView runs, and only this fragment assigns it.
     */
    var adapter: StaticWallpaperAdapter? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_static_wallpaper
    override fun initView() {
        binding.recyclerView.run {
            // The layout is chosen once per view creation, so a flag change shows only after the
            // view is rebuilt.
            val isList = FeatureFlags.isListLayout()

            if (isList) {
                layoutManager = LinearLayoutManager(requireContext())

                this.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(10.dp).margin(0).build()
                )
                this@StaticWallpaperFragment.adapter = StaticWallpaperAdapter()
            } else {
                // Tablet, foldable or landscape gives 3 columns; otherwise there are 2, for
                // example on a phone held upright.
                val isDoubleList =
                    FeatureFlags.isTablet() || FeatureFlags.isFoldable() || FeatureFlags.isLandscape()

                val spanCount = if (isDoubleList) {
                    3
                } else 2
                layoutManager = GridLayoutManager(requireContext(), spanCount)
                // The decoration gets the same spanCount as the layout manager, so the spacing
                // matches the column count.
                this.addItemDecoration(
                    GridDividerItemDecoration(
                        spanCount = spanCount,
                        topMargin = 9.dp,
                        verticalSpacing = 10.dp
                    )
                )
                this@StaticWallpaperFragment.adapter = StaticWallpaperAdapter()
            }
            // Inside run, the bare adapter means the RecyclerView's own adapter, so the fragment's
            // field has to be qualified.
            this.adapter = this@StaticWallpaperFragment.adapter
        }

        viewModel.data

        // 配置适配器点击事件
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.data?.let {
                (requireActivity() as BaseActivity<*, *>).runAction {
                    // The item is taken from the adapter's current list at the tapped position.
                    // The cast needs the host activity to be a BaseActivity, or it throws.
                    CommonUtil.toSearchActivityWithQueryText(
                        requireContext(),
                        it[position].name,
                        it[position].isVideo
                    )
                }
            }
        }
    }

    override fun initDataObserver() {
        viewModel.wallpapers.observe(this) {
            // Each emission replaces the whole list rather than appending to it.
            adapter?.setList(it)
        }
    }

    override fun lazyLoadData() {
    }
}
