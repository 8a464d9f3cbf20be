/*
 * Wraps a flexible type together with an enhancement type. The bounds and the delegate come from
 * the wrapped flexible type, while enhancementType and rendering with renderEnhancedTypes expose
 * the enhancement. Nullability and refinement changes are applied to both parts, and each change
 * builds a new result.
 */
package types

import refinement.KotlinTypeRefiner
import renderer.DescriptorRenderer
import renderer.RenderingOptions
import support.KotlinTypeFactory

class EnhancedFlexibleType(val flexible: FlexibleType, val enhancement: KotlinType) :
    FlexibleType(flexible.lowerBound, flexible.upperBound), EnhancedTypeWrapper {

    /**
     * The same nullability is applied to both parts, which are then joined through
     * KotlinTypeFactory.flexibleType, with the flexible part first and the enhancement second.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType {
        val left = flexible.makeNullableAsSpecified(newNullability)
        val right = enhancement.unwrap().makeNullableAsSpecified(newNullability)

        return KotlinTypeFactory.flexibleType(
            left,
            right
        )
    }

    /**
     * Only the flexible part gets the new attributes; the enhancement is passed on as it was.
     */
    override fun replaceAttributes(newAttributes: TypeRegistry): UnwrappedType {
        val inner = flexible.replaceAttributes(newAttributes)
        return KotlinTypeFactory.flexibleType(inner, enhancement)
    }

    override val delegate: TypeIndex
        get() = flexible.delegate

    override fun originType(): UnwrappedType {
        return flexible
    }

    override fun render(renderer: DescriptorRenderer, options: RenderingOptions): String {
        return if (options.renderEnhancedTypes)
            renderer.renderType(enhancement)
        else
            flexible.render(renderer, options)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): EnhancedFlexibleType {
        // This cast throws if refining the flexible part gives anything other than a FlexibleType.
        val flexibleType = kotlinTypeRefiner.refineType(flexible) as FlexibleType
        return EnhancedFlexibleType(flexibleType, kotlinTypeRefiner.refineType(enhancement))
    }

    override fun enhancementType(): KotlinType {
        return enhancement
    }

    override fun toString(): String {
        return "[@EnhancedForWarnings($enhancement)] $flexible"
    }
}
