/*
 * A base binder for one kind of list item: subclasses must build and bind view holders for items
 * of type T and may override the open hooks for payloads, clicks, child clicks, window attach and
 * detach and recycle failure, whose defaults do nothing or return false. The Context is stored by
 * setContext and read by getContext, which fails until it is set.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {

    private var context: Context? = null

    /**
     * Both lists are built only on first access and without locking, as LazyThreadSafetyMode.NONE
     * is used; the getters return the same mutable list every time, so callers' edits persist.
     */
    private val expandedPositions: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val collapsedPositions: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private fun lazyExpandedPositions() = expandedPositions.value
    private fun lazyCollapsedPositions() = collapsedPositions.value

    /**
     * checkNotNull throws IllegalStateException with the message below while context is null, such
     * as before setContext is given a non-null value.
     */
    public fun getContext(): Context {
        checkNotNull(context) {
            """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before onCreateViewHolder()."""
        }
        return context!!
    }

    public fun getExpandedPositions() : ArrayList<Int> = lazyExpandedPositions()

    public fun getCollapsedPositions() : ArrayList<Int> = lazyCollapsedPositions()


    public abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    public abstract fun onBindViewHolder(holder: VH, item: T)

    public open fun onBindPayloads(holder: VH, item: T, payloads : List<Any>): Unit {}


    public open fun onItemClick(
        holder: VH,
        view: View,
        item: T,
        position: Int
    ): Boolean = false


    public open fun onItemLongClick(
        holder: VH,
        view: View,
        item: T,
        position: Int
    ):Boolean = false



    public open fun onItemChildClick(
        holder: VH,
        view: View,
        item: T,
        position: Int
    ): Unit {}

    public open fun onItemChildLongClick(
        holder: VH,
        view: View,
        item: T,
        position: Int
    ):Unit {}


    public open fun onViewAttachedToWindow(holder: VH): Unit {}

    public open fun onViewDetachedFromWindow(holder: VH): Unit {}

    public open fun onFailedToRecycleView(holder: VH): Boolean = false


    /**
     * Sets the context.
     *
     * @param context The Context.
     */
    fun setContext(context: Context?) {
        this.context = context
    }
}
