/*
 * A flexible type that uses its lower bound as its delegate. Nullability and attribute changes
 * apply the same change to both bounds and pass the pair to RestoreCountMapper.of. Refinement
 * refines each bound and builds a new RawType from them. Rendering shows both bounds either in
 * debug form or in the renderer's flexible format.
 */
package types

import descriptors.TypeParameter
import refinement.KotlinTypeRefiner
import renderer.DescriptorRenderer
import renderer.RenderingOptions
import support.KotlinTypeFactory
import typeutils.renderedFlags

class RawType(lowerBound: TypeIndex, upperBound: TypeIndex) : FlexibleType(lowerBound, upperBound), ChapterListScreen {

    /**
     * True only when the lower bound's declaration is a TypeParameter and both bounds share the
     * same constructor; a lower bound declared by anything else gives false, whatever the upper
     * bound is.
     */
    override val isRaw: Boolean
        get() {
            val descriptor = lowerBound.constructor.declarationDescriptor
            return descriptor is TypeParameter && lowerBound.constructor == upperBound.constructor
        }

    override val delegate: TypeIndex
        get() = lowerBound

    /**
     * A flexible replacement is used as it is, and a TypeIndex becomes the pair of itself and its
     * nullable form. The unwrapped replacement is kept as the origin, and any other unwrapped kind
     * throws NoWhenBranchMatchedException.
     */
    override fun replaceWithDelegate(replacement: KotlinType): KotlinType {
        val unwrappedType = replacement.unwrap()
        val newDelegate = when(unwrappedType) {
            is FlexibleType -> unwrappedType
            is TypeIndex -> RestoreCountMapper.of(unwrappedType, unwrappedType.withNullability(true))
            else -> throw NoWhenBranchMatchedException()
        }
        return KotlinTypeFactory.withOrigin(newDelegate, unwrappedType)
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType {
        return RestoreCountMapper.of(
            lowerBound.withNullability(newNullability),
            upperBound.withNullability(newNullability)
        )
    }

    override fun replaceAttributes(newAttributes: TypeRegistry): UnwrappedType {
        return RestoreCountMapper.of(
            lowerBound.replaceAttributes(newAttributes),
            upperBound.replaceAttributes(newAttributes)
        )
    }

    /**
     * With debug options, the output is "(lower..upper)"; otherwise the renderer formats the two
     * rendered bounds together with renderedFlags(this).
     */
    override fun render(renderer: DescriptorRenderer, options: RenderingOptions): String {
        return if (options.isDebug)
            "(${renderer.renderType(lowerBound)}..${renderer.renderType(upperBound)})"
        else
            renderer.renderFlexibleType(
                renderer.renderType(lowerBound),
                renderer.renderType(upperBound),
                renderedFlags(this)
            )
    }

    /**
     * Each cast throws if refinement turns that bound into anything other than a TypeIndex.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): FlexibleType {
        val lower = kotlinTypeRefiner.refineType(lowerBound) as TypeIndex
        val upper = kotlinTypeRefiner.refineType(upperBound) as TypeIndex
        return RawType(lower, upper)
    }

    override fun toString(): String {
        return "($lowerBound..$upperBound)"
    }
}
