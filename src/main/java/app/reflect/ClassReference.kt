/*
 * Wraps a Java Class as a KClassProvider. Equality and hashing depend only on that class, the name
 * argument is not stored, and toString states reflection is unavailable.
 */
package app.reflect

class ClassReference(override val java: Class<out Any?>, name: String) : KClassProvider {

    override fun equals(other: Any?): Boolean =
        other is ClassReference &&
                java == other.java
    override fun hashCode(): Int = java.hashCode()

    override fun toString(): String = "$java (Kotlin reflection is not available)"
}
