package com.jallenia.wallpaper.ui.main

typealias AdBaseActivity<VM, DB> = com.jallenia.wallpaper.ui.activity.BaseAdActivity<VM, DB>
