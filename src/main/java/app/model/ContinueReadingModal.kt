package app.model

/**
 * The "continue reading" modal of the home screen: the story and chapter it offers.
 */
class ContinueReadingModal(
    @JvmField val info: ContinueReadingInfo
)
