/*
 * Zero-argument property reference to description on a Describable receiver: it reports the name,
 * the owner class and the JVM getter signature, and reads the value through a cast.
 */
package app.types

import di.core.Describable
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DescriptionPropertyReference(
    receiver: Describable,
) : PropertyReference0(receiver) {

    override val name: String
        get() = "description"

    override fun get(): Any? = (receiver as Describable).description

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Describable::class.java)

    override fun getSignature(): String = "getDescription()Ljava/lang/String;"
}
