package app.model

/** The answer to "is there a story to continue reading": its info (count 0 when none). */
class ContinueReadingResult(@JvmField val info: ContinueReadingInfo)
