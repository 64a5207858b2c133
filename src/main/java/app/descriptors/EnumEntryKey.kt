package app.descriptors

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind
import org.jetbrains.kotlin.types.ErrorUtils
import org.jetbrains.kotlin.types.KotlinType

class EnumEntryKey(value: ClassDescriptor) : DescriptorHolder<ClassDescriptor>(value) {
    override val type: KotlinType
        get() = when (value.kind) {
            // An entry's type is its enclosing enum class; an object stands for itself.
            ClassKind.ENUM_ENTRY -> value.containingDeclaration as ClassDescriptor
            ClassKind.OBJECT -> value
            else -> value.Q()
        }?.defaultType
            ?: ErrorUtils.createErrorType("Containing class for error-class based enum entry $value")

    override fun toString(): String {
        return "${type}.${value.name}"
    }

    /**
     * Exact class match keeps equality symmetric with subclasses; hashCode uses the same
     * descriptor, staying consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other?.javaClass == EnumEntryKey::class.java &&
                value == (other as EnumEntryKey).value
    }

    override fun hashCode() = value.hashCode()
}
