package inject

/** A dependency created on first use. */
fun <T> injectLazy(create: () -> T): Lazy<T> = lazy(create)
