package unnamed

import kotlin.reflect.KAnnotatedElement

/**
 * Named item of T.
 */
public interface NamedItem<T> : Identifiable, KAnnotatedElement {
    /**
     * Adds a display label to the members inherited from Identifiable and KAnnotatedElement.
     */
    val label: String
}
