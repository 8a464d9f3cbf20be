/*
 * Parcelable banner model with a required id, image URL and link URL. writeToParcel writes them in
 * the order id, imageUrl, url, and Creator reads them back in that same order.
 */
package vn.braronex.app.peep.api.dto

import android.os.Parcel
import android.os.Parcelable

class BannerStory(
    val id: String,
    val imageUrl: String,
    val url: String
) : Parcelable {

    /**
     * True when the link URL contains "webview_cci" anywhere in it; the match is case-sensitive.
     */
    fun isBannerCCI(): Boolean {
        return url.contains("webview_cci")
    }

    // Parcelable implementation

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<BannerStory> {
        override fun createFromParcel(parcel: Parcel): BannerStory {
            // Reads must follow the write order id, imageUrl, url, and a null string throws
            // through !!.
            return BannerStory(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BannerStory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerStory> = Creator()
    }
    
}
