package model

/**
 * The notice shown in a bar at the top of the home pages: its genre picks the title icon, and a
 * tap opens linkUrl.
 */
class NoticeMessage(
    val messageId: String,
    val genre: String,
    val title: String,
    val linkUrl: String,
)
