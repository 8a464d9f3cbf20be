package postchild

/**
 * Told when the pickup header is tapped, with the link it opens.
 */
interface PostStoryCallback {
    fun openDeepLink(deepLink: String)
}
