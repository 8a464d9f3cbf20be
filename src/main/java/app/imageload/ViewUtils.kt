package app.imageload

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Visibility and small view helpers. hide and its other names set GONE, show and its other names
 * set VISIBLE, invisible and its other names set INVISIBLE. A null view is left alone.
 */
object ViewUtils {

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    /** Hides a dismissed in-app message view. */
    @JvmStatic
    fun dismiss(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setViewVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun makeVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun makeInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** GONE when [gone] is true, VISIBLE otherwise. */
    @JvmStatic
    fun goneIf(view: View?, gone: Boolean) {
        view?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /** GONE when [gone] is true, VISIBLE otherwise. */
    @JvmStatic
    fun setGone(view: View?, gone: Boolean) {
        view?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /** GONE when [hidden] is true, VISIBLE otherwise. */
    @JvmStatic
    fun setHidden(view: View?, hidden: Boolean) {
        view?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /** GONE when [gone] is true, VISIBLE otherwise (the callers pass the negated "shown" flag). */
    @JvmStatic
    fun setVisible(view: View?, gone: Boolean) {
        view?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /** VISIBLE when [visible] is true, GONE otherwise. */
    @JvmStatic
    fun setVisibleIf(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The context that Glide loads for this view with. */
    @JvmStatic
    fun activityOf(view: View): Context = view.context

    @JvmStatic
    fun contextOf(view: View): Context = view.context

    @JvmStatic
    fun applyTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Dims the view to half opacity while a finger is down on it; the touch still reaches it. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyPressEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
