/*
 * Wraps an ad object of unknown type and reaches each member by Java reflection, looking up the
 * method by name on its runtime class and invoking it. Any failure is caught, including a missing
 * method, a wrong argument type or a null wrapped object. Getters then fall back to defaults: an
 * empty string, 0, false, null, or the NOT_LOADED value of CreativeType or FiveAdState. Image
 * loading goes through a dynamic proxy that implements the SDK's LoadImageCallback and relays the
 * result to a LoadImageListener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.graphics.Bitmap
import android.view.View
import com.five_corp.ad.CreativeType
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdNative.LoadImageCallback
import com.five_corp.ad.FiveAdState
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class FiveAdNative(private val wrappedAd: Any?) {
    /**
     * getMethod needs exact parameter types; Boolean::class.java is the primitive boolean, so only
     * enableSound(boolean) matches.
     */
    fun enableSound(enabled: Boolean) {
        try {
            wrappedAd?.javaClass?.getMethod("enableSound", Boolean::class.java)
                ?.invoke(wrappedAd, enabled)
        } catch (e: Exception) {
        }
    }

    /**
     * A null or non-String result from invoke falls back to the same default as an exception.
     */
    val adParameter: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getAdParameter")?.invoke(wrappedAd) as? String ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    val adTitle: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getAdTitle")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    val advertiserName: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getAdvertiserName")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    val buttonText: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getButtonText")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    val contentViewLogicalHeight: Int
        get() {
            try {
                // A boxed Integer from invoke passes as? Int; anything else yields 0.
                return wrappedAd?.javaClass?.getMethod("getContentViewLogicalHeight")
                    ?.invoke(wrappedAd) as? Int ?: 0
            } catch (e: Exception) {
            }
            return 0
        }

    val contentViewLogicalWidth: Int
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getContentViewLogicalWidth")
                    ?.invoke(wrappedAd) as? Int ?: 0
            } catch (e: Exception) {
            }
            return 0
        }

    /**
     * NOT_LOADED is returned both for an ad that reports it and for any reflection failure, so
     * callers cannot tell the two apart; state behaves the same way.
     */
    val creativeType: CreativeType
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getCreativeType")?.invoke(wrappedAd) as? CreativeType
                    ?: CreativeType.NOT_LOADED
            } catch (e: Exception) {
            }
            return CreativeType.NOT_LOADED
        }

    val descriptionText: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getDescriptionText")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    /**
     * The setter lookup uses String::class.java, so only setFiveAdTag(String) matches. Unlike the
     * other members, its failures print a stack trace.
     */
    var fiveAdTag: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getFiveAdTag")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }
        set(tag) {
            try {
                wrappedAd?.javaClass?.getMethod("setFiveAdTag", String::class.java)?.invoke(wrappedAd, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    val listener: FiveAdListener?
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getListener")?.invoke(wrappedAd) as? FiveAdListener
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Both image loaders share invokeLoadImage and differ only in the method name looked up.
     */
    fun loadIconImageAsync(listener: LoadImageListener) {
        invokeLoadImage("loadIconImageAsync", listener)
    }

    fun loadInformationIconImageAsync(listener: LoadImageListener) {
        invokeLoadImage("loadInformationIconImageAsync", listener)
    }

    /**
     * Looked up with the declared types View, View and List, so the wrapped class must declare
     * exactly that signature.
     */
    fun registerViews(primaryVideoView: View?, container: View?, clickableViews: List<View>) {
        try {
            wrappedAd?.javaClass?.getMethod("registerViews", View::class.java, View::class.java, List::class.java)
                ?.invoke(wrappedAd, primaryVideoView, container, clickableViews)
        } catch (e: Exception) {
        }
    }

    fun replay() {
        try {
            wrappedAd?.javaClass?.getMethod("replay")?.invoke(wrappedAd)
        } catch (e: Exception) {
        }
    }

    val slotId: String
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getSlotId")?.invoke(wrappedAd) as? String
                    ?: ""
            } catch (e: Exception) {
            }
            return ""
        }

    val state: FiveAdState
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getState")?.invoke(wrappedAd) as? FiveAdState
                    ?: FiveAdState.NOT_LOADED
            } catch (e: Exception) {
            }
            return FiveAdState.NOT_LOADED
        }

    val videoView: View?
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("getVideoView")?.invoke(wrappedAd) as? View
            } catch (e: Exception) {
            }
            return null
        }

    val isSoundEnabled: Boolean
        get() {
            try {
                return wrappedAd?.javaClass?.getMethod("isSoundEnabled")?.invoke(wrappedAd) as? Boolean
                    ?: false
            } catch (e: Exception) {
            }
            return false
        }

    interface LoadImageListener {
        fun onImageLoad(imgBitmap: Bitmap?)
    }

    /**
     * Only a call named onImageLoad reaches the listener. Its first argument is passed on when it
     * is a Bitmap and as null otherwise. Every other method called on the proxy returns null. As
     * an inner class it keeps a reference to the enclosing FiveAdNative.
     */
    inner class LoadImageHandler(var listener: LoadImageListener?) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
            try {
                if (method?.name == "onImageLoad") {
                    listener?.onImageLoad(args?.get(0) as? Bitmap)
                }
            } catch (e: Exception) {
            }
            return null
        }
    }

    /**
     * Creates the proxy with LoadImageCallback's own class loader, then passes it to the named
     * loader on the wrapped ad. Exceptions from either step are swallowed, so on failure the
     * listener is simply never called.
     */
    private fun invokeLoadImage(methodName: String, listener: LoadImageListener) {
        try {
            val proxy = Proxy.newProxyInstance(
                LoadImageCallback::class.java.classLoader,
                arrayOf<Class<*>>(LoadImageCallback::class.java), LoadImageHandler(listener)
            )
            wrappedAd?.javaClass?.getMethod(methodName, LoadImageCallback::class.java)?.invoke(wrappedAd, proxy)
        } catch (e: Exception) {
        }
    }
}
