/*
 * Gives views a throttled click listener by forwarding to throttleClick.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import unnamed.throttleClick

fun View.setDebouncedClickListener(action: (View) -> Unit) = throttleClick(action = action)
