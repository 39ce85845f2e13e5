// Stand-in for SnowPlayer's PlayerViewModel (not served): one app-wide player on
// android.media.MediaPlayer, its state as LiveData.
package snow.player.lifecycle

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import snow.player.audio.MusicItem
import unnamed.PlayState

class PlayerViewModel : ViewModel() {
    fun init(context: Context) {
        Player.context = context.applicationContext
    }

    fun play(item: MusicItem) = Player.play(item)
    val playbackState: LiveData<PlayState> get() = Player.state
    val playingMusicItem: LiveData<MusicItem?> get() = Player.item
    fun isError(): LiveData<Boolean> = Player.error
    fun playPause() = Player.playPause()
    fun stop() = Player.stop()

    private object Player {
        var context: Context? = null
        val state = MutableLiveData(PlayState.NONE)
        val item = MutableLiveData<MusicItem?>()
        val error = MutableLiveData(false)
        private var mp: MediaPlayer? = null

        fun play(music: MusicItem) {
            stop()
            item.value = music
            mp = MediaPlayer().apply {
                setOnPreparedListener { it.start(); state.value = PlayState.PLAYING }
                setOnCompletionListener { state.value = PlayState.STOPPED }
                setOnErrorListener { _, _, _ -> state.value = PlayState.ERROR; error.value = true; true }
                try {
                    setDataSource(context!!, Uri.parse(music.uri))
                    prepareAsync()
                } catch (e: Exception) {
                    state.value = PlayState.ERROR
                    error.value = true
                }
            }
        }

        fun playPause() {
            val p = mp ?: return item.value?.let { play(it) } ?: Unit
            if (p.isPlaying) { p.pause(); state.value = PlayState.PAUSED } else { p.start(); state.value = PlayState.PLAYING }
        }

        fun stop() {
            mp?.release()
            mp = null
            error.value = false
            state.value = PlayState.STOPPED
        }
    }
}
