/*
 * A mutable holder of quest data, ticket data and a new-update badge flag.
 */
package app.model

data class SubMenuBar(
    var questData: QuestData,
    var ticketData: TicketData,
    var isShowBadgeNewUpdate: Boolean
)
