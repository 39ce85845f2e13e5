package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/** A page's view model; [R] names the repository it reads from. */
open class BaseViewModel<R> : ViewModel()

open class BaseRepository<T>
