package campaign

/**
 * Something shown for an in-app message campaign; its display result (shown or failed) is logged.
 */
abstract class CampaignHolder
