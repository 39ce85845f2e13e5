/*
 * Drives a page through a fixed order. onCreateView inflates the binding, then onViewCreated
 * builds the view model and calls initVar, the optional EventBus registration, initView and
 * initDataObserver, so each hook can rely on the ones before it. isFragmentVisible follows
 * onResume and onPause, and the loaded flag limits lazyLoadData to the first resume of each
 * instance.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Base of every page: binds [getLayoutId], makes the view model named by [VM], registers with
 * EventBus when [regEvent] says so, and runs [lazyLoadData] once, when the page first shows.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var binding: DB
    /**
     * These aliases read the lateinit binding, so using any of them before onCreateView throws.
     */
    val mDataBinding: DB get() = binding
    val viewBinding: DB get() = binding
    fun binding(): DB = binding
    lateinit var viewModel: VM
    fun viewModel(): VM = viewModel
    var isFragmentVisible = false
        private set
    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    abstract fun lazyLoadData()

    open fun initVar() {}
    open fun regEvent() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Tying the binding to the view's lifecycle stops its observers when the view is torn
        // down, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        initVar()
        // onViewCreated runs again when the view is rebuilt, and EventBus throws on a second
        // register, so the isRegistered check is needed.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        cancel()
        super.onDestroy()
    }
}
