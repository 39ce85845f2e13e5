/*
 * A StateSource that holds the given nullable state and whose isActive is always false.
 */
package unnamed

class StateHolderImpl(
    override val state: ObservableState?
) : StateSource {

    override val isActive: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
