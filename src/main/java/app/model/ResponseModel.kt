package app.model

/**
 * Result type of a request (ResponseMapper2 case 1).
 * Only the result mappers of app.prefs name it, as the type one of their cases casts to; no request
 * of the app returns it, so it has no members.
 */
class ResponseModel
