/*
 * Reflected type that exposes its underlying java.lang.reflect.Type through the java property.
 */
package app.reflect

import java.lang.reflect.Type
import reflection.ReflectedType

interface JavaTypeProvider : ReflectedType {

    public val java: Type
}
