package campaign

/**
 * The id and name of an in-app message campaign, as its display events are logged with them.
 */
class CampaignInfo(
    @JvmField val campaignId: String?,
    @JvmField val campaignName: String?
)
