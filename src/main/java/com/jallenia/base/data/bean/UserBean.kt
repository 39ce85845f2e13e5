/*
 * User records: a full profile with its token, and a bare id-and-token pair.
 */
package com.jallenia.base.data.bean

data class UserBean(
    val id: Int = 0,
    val token: String = "",
    val nickname: String = "",
    val headimgurl: String = "",
    val descr: String = ""
)

data class UserRingBean(val id: Int = 0, val token: String = "")
