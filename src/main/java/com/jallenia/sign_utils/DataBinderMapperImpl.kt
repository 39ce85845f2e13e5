package com.jallenia.sign_utils

import androidx.databinding.MergedDataBinderMapper

/** The sign_utils module's mapper, which no served jar holds: its layouts are mapped by the app's own, so it maps none. */
class DataBinderMapperImpl : MergedDataBinderMapper()
