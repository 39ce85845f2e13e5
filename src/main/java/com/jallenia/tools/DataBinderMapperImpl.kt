package com.jallenia.tools

import androidx.databinding.MergedDataBinderMapper

/** The tools module's mapper, which no served jar holds: its layouts are mapped by the app's own, so it maps none. */
class DataBinderMapperImpl : MergedDataBinderMapper()
