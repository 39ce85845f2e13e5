package com.chad.library

import androidx.databinding.MergedDataBinderMapper

/** BRVAH's mapper, which its AAR lacks: the library has no binding layouts, so it maps none. */
class DataBinderMapperImpl : MergedDataBinderMapper()
