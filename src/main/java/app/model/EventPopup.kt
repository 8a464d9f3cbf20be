package app.model

/**
 * The event popup that the readers show over a chapter, as kept under "lispon_event_popup" in the
 * remote database: its image and the page it leads to.
 */
data class EventPopup(
    @JvmField val imageUrl: String,
    @JvmField val url: String
) {
    companion object {
        /** Reads the popup from the database value (a map of image_url and url); null when absent. */
        @JvmStatic
        fun from(value: Any?): EventPopup? {
            val map = value as? Map<*, *> ?: return null
            val imageUrl = map["image_url"] as? String ?: return null
            return EventPopup(imageUrl, map["url"] as? String ?: "")
        }
    }
}
