package com.jallenia.wallpaper.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks [message]; "确定" runs the listener set last. */
open class ConfirmDialog(private val message: String) : DialogFragment() {
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setNegativeButton("取消", null)
        .setPositiveButton("确定") { _, _ -> onConfirm() }
        .create()
}

// The no-argument constructors let the fragment manager recreate a dialog shown across a configuration change.
class LoginOutDialog() : ConfirmDialog("确定要退出登录吗？") {
    constructor(activity: Activity) : this()
}

class LoginCancelDialog() : ConfirmDialog("注销后帐号的收藏等数据将无法找回，确定要注销帐号吗？") {
    constructor(activity: Activity) : this()
}
