package com.jallenia.base.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

/**
 * The view model class a page names as its first type argument, found up its superclasses
 * (e.g. `BaseViewModel<*>` itself), else [BaseViewModel].
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel<*>> ViewModelStoreOwner.createViewModel(): VM {
    var type: Class<*>? = javaClass
    while (type != null) {
        ((type.genericSuperclass as? ParameterizedType)?.actualTypeArguments)?.forEach { arg ->
            val raw = (arg as? ParameterizedType)?.rawType ?: arg
            if (raw is Class<*> && BaseViewModel::class.java.isAssignableFrom(raw)) {
                return ViewModelProvider(this).get(raw as Class<VM>)
            }
        }
        type = type.superclass
    }
    return ViewModelProvider(this).get(BaseViewModel::class.java) as VM
}
