/*
 * Shows one image whose URL comes in the fragment arguments. newInstance stores the URL under
 * INDEX_PATH, initView copies it into imageUrl, and lazyLoadData hands it to Glide, or shows a
 * short error toast when it is empty.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBinding
import com.didichuxing.doraemonkit.util.ToastUtils

class HeadBrowseFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHeadBrowseBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_head_browse

    /**
     * Stays empty until initView reads the arguments, and lazyLoadData treats empty as bad input.
     */
    private var imageUrl =""

    override fun initView() {

        if (arguments != null) {
            // A missing key gives the empty default, which leads to the toast.
            imageUrl = requireArguments().getString("INDEX_PATH","")
        }

    }

    override fun lazyLoadData() {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The options are set as defaults on this request manager before the URL is loaded
            // with a cross-fade. The transform crops to the view and rounds the corners with a 10
            // pixel radius, and ALL keeps both the source and the transformed image in the disk
            // cache.
            Glide.with(binding.imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .centerCrop()
                        .centerInside()
                        .transform(CenterCrop(), RoundedCorners(10))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
        } else {
            ToastUtils.showShort("数据传入错误")
        }
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * 创建 HeadBrowseFragment 的新实例.
         */
        fun newInstance(imageUrl: String): HeadBrowseFragment {
            val args = Bundle()
            args.putString("INDEX_PATH", imageUrl)
            val fragment = HeadBrowseFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
