package webtoonreading

/** Told when the reader starts reading a webtoon chapter. */
fun interface ReadingStartListener {
    fun onReadingStart()
}
