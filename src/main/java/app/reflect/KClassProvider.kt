/*
 * Declaration container that exposes, through java, the Java Class it stands for.
 */
package app.reflect

import reflection.DeclarationContainer

interface KClassProvider : DeclarationContainer {
    
    public val java: Class<out Any?>

}
