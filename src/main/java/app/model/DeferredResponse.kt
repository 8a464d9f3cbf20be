/*
 * Holds one possibly null Story; equality, hashing and printing all depend on that story alone.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

class DeferredResponse(
    @JvmField
    val story: Story?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredResponse) return false

        return story == other.story
    }

    override fun hashCode(): Int {
        // A null story hashes to 0, so two empty responses are equal and share a hash.
        return story?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DefferedResponse(story=$story)"
    }
}
