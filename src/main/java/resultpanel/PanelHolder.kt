package resultpanel

/** A panel of results whose taps go to [callback] when one is set. */
class PanelHolder {
    @JvmField
    var callback: PanelCallback? = null
}
