package com.jallenia.wallpaper.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.BatteryManager
import unnamed.ChargeSoundManager
import unnamed.SpUtils
import java.io.File

/** Plays the chosen charging sound (`"CHARGE_SOURCE_PATH"`) when power is connected. */
class ChargeSoundReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_POWER_CONNECTED && intent.action != BatteryManager.ACTION_CHARGING) return
        val path = SpUtils.getString("CHARGE_SOURCE_PATH", null) ?: return
        if (!File(path).exists()) return
        // One player for every registered receiver, so a broadcast plays the sound once.
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener { it.release(); if (player === it) player = null }
            prepare()
            start()
        }
    }

    companion object {
        private var player: MediaPlayer? = null
        fun register(context: Context) = ChargeSoundManager.registerReceiver(context)
    }
}

typealias MyBroadReceiver = ChargeSoundReceiver
