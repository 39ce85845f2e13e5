package com.jallenia.wallpaper.view.weight

/**
 * Keeps this name in view.weight pointing at the decoration package's class.
 */
typealias GridDividerItemDecoration = com.jallenia.wallpaper.decoration.GridDividerItemDecoration
