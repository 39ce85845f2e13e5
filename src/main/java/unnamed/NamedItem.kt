package unnamed

/**
 * Named item of T.
 */
public interface NamedItem<T> : Identifiable, Described {
    /**
     * Adds a display label to the members inherited from Identifiable and Described.
     */
    val label: String
}
