// Stand-in for SnowPlayer's MusicItem (not served): one playable track.
package snow.player.audio

class MusicItem(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String = ""
)
