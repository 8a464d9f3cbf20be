package app.util

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import request.RequestOptions
import java.io.IOException

/**
 * Raw GET requests for resources that are not part of the JSON API (files, pages).
 */
object RemoteRequests {

    /**
     * Fetches [path] (an absolute URL) with [client], asking for [contentType] (Accept header) and
     * adding the headers and query parameters of [options]. Returns the body as text; a failed
     * answer (not 2xx) throws IOException with its status code.
     */
    @JvmStatic
    fun execute(client: OkHttpClient, path: String, contentType: String?, options: RequestOptions?): String {
        val url = path.toHttpUrl().newBuilder()
        options?.queryParameters?.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val request = Request.Builder().url(url.build())
        if (contentType != null) {
            request.header("Accept", contentType)
        }
        options?.headers?.forEach { (name, value) -> request.header(name, value) }
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $path")
            }
            return response.body?.string() ?: ""
        }
    }
}
