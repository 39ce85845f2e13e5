/*
 * Holds one Long and one Int as global mutable values, both starting at zero.
 */
package unnamed

object StateHolder {
    var storedLong: Long = 0
    var storedInt: Int = 0
}
