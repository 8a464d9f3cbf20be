package app.resource

import java.io.InputStream

class ResourceLoader {
  // Opens a class path resource with URL connection caching turned off.
  fun openResource(path: String): InputStream? {
    // A null class loader means the bootstrap loader, so the system loader is used instead.
    val classLoader = ResourceLoader::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(
      path
    )
    val url = classLoader.getResource(path) ?: return null
    val urlConnection = url.openConnection()
    // Turning caches off keeps each open from reusing a cached, held-open jar file.
    urlConnection.useCaches = false
    return urlConnection.getInputStream()
  }
}
