package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KType
import kotlin.reflect.KVisibility

/**
 * Represents a callable entity that can be inspected and called.
 */
public interface Callable<out R> : KAnnotatedElement {
    /**
     * Represents the list of all callable entity's parameters.
     */
    public val parameters: List<Any>

    /**
     * Represents the object describing the return type of the callable entity.
     */
    public val returnType: KType

    /**
     * Represents the list of type parameters defined for the entity.
     */
    public val typeParameters: List<Any>

    /** Represents the visibility level of the entity. */
    public val visibility: KVisibility

    /**
     * Indicates whether the entity is defined as `abstract`.
     */
    public val isAbstract: Boolean

    /**
     * Indicates whether the entity is marked as `final`.
     */
    public val isFinal: Boolean

    /** Indicates whether the entity is marked as `open`. */
    public val isOpen: Boolean

    /** Indicates whether the entity is marked as `suspend`. */
    public val isSuspend: Boolean

    /**
     * Calls this callable with the specified [args].
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the specified arguments provided in a map.
     *
     * @see [call].
     */
    public fun callBy(argsByParameter: Map<Any, Any?>): R
}
