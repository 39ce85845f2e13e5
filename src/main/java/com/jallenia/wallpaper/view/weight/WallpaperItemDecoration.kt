package com.jallenia.wallpaper.view.weight

/**
 * Lets view.weight code use the adapter package's grid spacing decoration under this name.
 */
typealias WallpaperItemDecoration = com.jallenia.wallpaper.ui.adapter.GridSpaceItemDecoration
