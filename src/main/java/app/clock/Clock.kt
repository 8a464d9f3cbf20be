package app.clock

/**
 * A source of the current time in milliseconds; [Default] reads the system clock.
 */
interface Clock {
    fun currentTimeMillis(): Long

    companion object {
        val Default: Clock = object : Clock {
            override fun currentTimeMillis(): Long = System.currentTimeMillis()
        }
    }
}
