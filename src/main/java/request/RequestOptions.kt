package request

/**
 * Extra parts of a raw resource request ([app.util.RemoteRequests.execute]): headers sent with it
 * and query parameters appended to its URL.
 */
class RequestOptions(
    val headers: Map<String, String> = emptyMap(),
    val queryParameters: Map<String, String> = emptyMap()
)
