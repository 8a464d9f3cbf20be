/*
 * Response wrapper around one NoticeMessage section, which may be null and must be checked.
 */
package app.model

import model.NoticeMessage

class HomeSectionResponse(
    val section: NoticeMessage?
)
