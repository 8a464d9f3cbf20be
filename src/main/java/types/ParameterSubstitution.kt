package types

import descriptors.TypeParameter

class ParameterSubstitution(
    val parameters: Array<TypeParameter>,
    val arguments: Array<TypeProjection>,
    val allowed: Boolean
) : TypeSubstitution() {

    override val approximatesInvariant: Boolean
        get() = allowed

    override val isEmpty: Boolean
        get() = arguments.isEmpty()

    /**
     * Non-parameter keys give null. The equality check keeps a different parameter at the same index
     * from matching.
     */
    override fun get(key: KotlinType): TypeProjection? {
        val typeParameter = key.constructor.declarationDescriptor as? TypeParameter
            ?: return null
        val index = typeParameter.index
        // An index past parameters.size also gives null.
        return if (index < parameters.size && parameters[index] == typeParameter) arguments[index] else null
    }
}
