package results

/**
 * Result type of a request (ContentMapper cases 6 and 11, MultiMapper's default case).
 * Only the result mappers of app.prefs name it, as the type one of their cases casts to; no request
 * of the app returns it, so it has no members.
 */
class ApiResult
