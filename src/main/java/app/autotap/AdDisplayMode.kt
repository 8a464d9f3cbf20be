package app.autotap

/**
 * Why auto tap stopped in a reader: what the reader shows in its place until auto tap goes on
 * again.
 */
enum class AdDisplayMode {
    SHOW_CHOICE,
    SHOW_NOVEL_CHOICE,
    SHOW_NOVEL_LOG,
    SHOW_VIDEO,
    SHOW_CHARACTER_INFO,
    SHOW_IMAGE_DETAIL,
    SHOW_DIALOG_READ_AGAIN,
    SHOW_DIALOG_READ_ALL_BALLOONS,
    SHOW_LOADING_INTER_AD_READING,
    SHOW_INTER_AD_READING
}
