package com.jallenia.startover_lib.taskchain

/** The steps of the main screen's start-up chain. */
enum class TaskType {
    PRIVACY, INTERSTITIAL_1, INTERSTITIAL_2, INTERSTITIAL_3, RED_PACKET
}
