package app.autotap

/**
 * What a paused auto tap waits for: the dialog, screen or ad that the readers opened over the
 * balloons. The controller keeps it as its pending action until the reader comes back.
 */
enum class AdDisplayMode {
    SHOW_CHOICE,
    SHOW_NOVEL_CHOICE,
    SHOW_NOVEL_LOG,
    SHOW_DIALOG_READ_AGAIN,
    SHOW_DIALOG_READ_ALL_BALLOONS,
    SHOW_VIDEO,
    SHOW_CHARACTER_INFO,
    SHOW_IMAGE_DETAIL,
    SHOW_LOADING_INTER_AD_READING,
    SHOW_INTER_AD_READING
}
