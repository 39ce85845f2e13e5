package com.jallenia.tools.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** A list of [items] under [title]; the one tapped goes to [onSelected]. */
    fun showLoanTypeDialog(activity: Activity, items: List<String>, title: String, onSelected: (String) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onSelected(items[which]) }
            .show()
    }
}
