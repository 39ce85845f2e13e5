/*
 * Declares an empty abstract class, covariant in T, with no members.
 */
package unnamed

public abstract class ValueContainer<out T>
