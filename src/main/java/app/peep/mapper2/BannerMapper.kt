package app.peep.mapper2

/** The banners of a list answer are mapped as the home answer maps its own. */
typealias BannerMapper = HomeMapper
