/*
 * Immutable per-story ticket entry with count, expiry Date and links; as a data class, equality
 * compares every field.
 */
package app.model

import java.util.Date

data class BookshelfTicket(
    val thumbnailUrl: String,
    val deepLink: String,
    val title: String,
    val storyId: Int,
    val isWaitFree: Boolean,
    val numTickets: Int,
    val expiresAt: Date,
    val storyGachaId: Int,
    val type: String,
    val categoryName: String
)
