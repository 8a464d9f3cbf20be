package app.model

/**
 * The ways a chapter can be read right now (the read methods of a read_methods answer).
 */
class ChapterAccess(
    @JvmField val readMethods: List<ReadMethod>
)
