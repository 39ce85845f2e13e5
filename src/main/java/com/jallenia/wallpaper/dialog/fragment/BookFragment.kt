/*
 * Fragment on the headline layout that only reads an integer type from its arguments; it loads no
 * data and observes nothing.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentHeadlineBinding

class BookFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHeadlineBinding>() {


    private var type = -1


    override fun initDataObserver() {

    }

    override fun initView() {

        arguments?.let {
            // If the arguments or the key are missing, type stays at -1.
            type = requireArguments().getInt("TYPE_KEY", -1)
        }

    }

    override fun lazyLoadData() {

    }


    override fun regEvent(): Boolean {
        return  false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_headline
    }

    companion object {
        /**
         * 创建fragment
         *
         */
        fun newInstance(type: Int): BookFragment {
            // Stores type under TYPE_KEY, the key initView reads back.
            val fragment = BookFragment()
            val args = Bundle()
            args.putInt("TYPE_KEY", type)
            fragment.arguments = args
            return fragment
        }
    }
}
