package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A constant that holds a descriptor [value] and stands for a Kotlin [type] (the compiler's
 * ConstantValue<T>).
 */
abstract class DescriptorHolder<out T>(val value: T) {
    /**
     * Each subclass works out the type; value alone does not fix it.
     */
    abstract val type: KotlinType
}
