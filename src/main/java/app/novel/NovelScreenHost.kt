package app.novel

/** The novel reading screen as the auto-tap timer drives it. */
interface NovelScreenHost {
    /** The auto-tap timer fired: the screen moves on as if the reader had tapped. */
    fun onAutoTap()
}
