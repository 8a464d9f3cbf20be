package campaign

/**
 * A campaign display that knows its campaign: [campaignInfo] is null when the message carries none.
 */
open class CampaignSource(@JvmField val campaignInfo: CampaignInfo?) : CampaignHolder()
