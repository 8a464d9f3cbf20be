package vn.braronex.app.peep.api

import app.callbacks.PrefsStore
import app.json.JsonConverterFactory
import appcontext.AppContextHolder
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The Retrofit client of [ApiEndPoint]. Each call sends its own "X-Peep-aOS-Version" and
 * "Authorization: Token ..." headers (declared in ApiEndPoint); bodies go through the app's Gson
 * converter, and Single results through the RxJava 2 call adapter.
 *
 * The base URL is a setting: the system property [BASE_URL_PROPERTY] if set, else the "api_url"
 * preference that AppRepository.setAdKey stores, else [DEFAULT_BASE_URL]. When the setting is
 * given, every request (also those to the absolute URLs and @Url links that ApiEndPoint declares)
 * goes to the setting's scheme, host and port, keeping its own path.
 */
object ApiClient {

    const val BASE_URL_PROPERTY = "peep.api.url"

    const val DEFAULT_BASE_URL = "https://api.service.example/api/"

    val apiEndPoint: ApiEndPoint by lazy { create(baseUrlSetting()) }

    fun baseUrlSetting(): String? {
        val property = System.getProperty(BASE_URL_PROPERTY)
        if (!property.isNullOrEmpty()) {
            return property
        }
        val stored = PrefsStore(AppContextHolder.appContext).preferences.getString("api_url", "")
        return if (stored.isNullOrEmpty()) null else stored
    }

    fun create(baseUrlSetting: String?): ApiEndPoint {
        val baseUrl = (baseUrlSetting ?: DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }.toHttpUrl()
        val client = OkHttpClient.Builder()
        if (baseUrlSetting != null) {
            client.addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(toHost(request.url, baseUrl)).build())
            }
        }
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(JsonConverterFactory(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiEndPoint::class.java)
    }

    private fun toHost(url: HttpUrl, baseUrl: HttpUrl): HttpUrl =
        url.newBuilder().scheme(baseUrl.scheme).host(baseUrl.host).port(baseUrl.port).build()
}
