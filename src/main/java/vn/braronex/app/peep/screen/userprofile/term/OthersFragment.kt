package vn.braronex.app.peep.screen.userprofile.term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.imageload.gone
import jp.peep.app.R

/**
 * A legal or help page (terms, trade law, about, privacy, settlement) shown in a WebView under its
 * title; the close button leaves it through the activity's back handling.
 */
class OthersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_others, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_others_title).text = arguments?.getString(ARG_TITLE)
        view.findViewById<View>(R.id.iv_others_close).setOnClickListener { activity?.onBackPressed() }
        val loading = view.findViewById<View>(R.id.v_others_loading)
        val webView = view.findViewById<WebView>(R.id.wv_others)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loading.gone()
            }
        }
        webView.loadUrl(arguments?.getString(ARG_URL).orEmpty())
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(url: String, title: String) = OthersFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_TITLE, title)
            }
        }
    }

    // Members the Java callbacks call
    /** Held while a tap is being handled; the callback's timer tick releases it. */
    @JvmField
    var isLocked = false
}
