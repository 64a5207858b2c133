/*
 * Wraps a class descriptor as a key for an enum entry or object and resolves the type it belongs
 * to; equality and hashing use the descriptor alone.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class EnumEntryKey(value: ClassDescriptor) : DescriptorHolder<ClassDescriptor>(value) {
    /**
     * Entries resolve to their enum class, objects to themselves, and other classes to their
     * companion object; with no companion, the result is an error type.
     */
    override val type: KotlinType
        get() = when (value.kind) {
            ClassKind.ENUM_ENTRY -> value.containingDeclaration as ClassDescriptor
            ClassKind.OBJECT -> value
            else -> value.companionObjectDescriptor
        }?.defaultType
            ?: ErrorUtils.createErrorType(ErrorTypeKind.ERROR_ENUM_TYPE, value.containingDeclaration.name.asString(), value.name.asString())

    override fun toString(): String {
        return "${type}.${value.name}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class must match exactly, so an instance of a subclass never equals this key.
        return other?.javaClass == EnumEntryKey::class.java &&
                value == (other as EnumEntryKey).value
    }

    override fun hashCode() = value.hashCode()
}
