package app.model

/**
 * One notice of the notification list: its page title, the page URL and the publish date as
 * shown.
 */
class NotificationItem(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val publishDate: String
)
