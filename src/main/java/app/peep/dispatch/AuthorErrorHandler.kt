package app.peep.dispatch

import ads.AdvertisementHolder

/**
 * Holder of a screen's detail advertisement: the request's success (LambdaDispatcher kind 1, then
 * LambdaDispatcher2 kind 1) stores the loaded advertisement here.
 */
class AuthorErrorHandler : AdvertisementHolder()
