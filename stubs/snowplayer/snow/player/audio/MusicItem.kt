// Stand-in for SnowPlayer's MusicItem (not served): one playable track, with the getter names
// the code calls (title, artist, album, icon).
package snow.player.audio

class MusicItem(
    val musicId: String,
    private val title: String,
    private val artist: String,
    private val album: String,
    val uri: String,
    private val iconUri: String = ""
) {
    fun OBk() = title
    fun HC() = artist
    fun y9UyykV5l() = album
    fun fNstmQ() = iconUri
}
