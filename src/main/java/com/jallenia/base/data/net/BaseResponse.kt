package com.jallenia.base.data.net

/** Every answer of the backend: [code] "200" on success, else [msg] tells why. */
data class BaseResponse<out T>(val code: String, val msg: String, val data: T)

/** A page of a list the backend answers with. */
data class Page<T>(val records: ArrayList<T> = arrayListOf()) {
    constructor(records: List<T>) : this(ArrayList(records))
}
