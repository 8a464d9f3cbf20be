/*
 * Represents one chapter question with its answer choices and image, parceled field by field. The
 * choices list is written as a count followed by each Choice's own parcel data, and CREATOR
 * rebuilds it by reading the count and calling Choice.CREATOR that many times.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A question of a chapter; status is "unreached", "active" or "reached".
 */
data class Question(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val choices: List<Choice>,
    @JvmField var status: String,
    @JvmField val imageUrl: String,
    @JvmField val imageWidth: Int,
    @JvmField val imageHeight: Int,
    @JvmField val choicesType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The count comes first so createFromParcel can size the ArrayList and know where the
        // choices end and status begins; an empty list writes just 0.
        dest.writeInt(choices.size)
        for (item in choices) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(status)
        dest.writeString(imageUrl)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
        dest.writeString(choicesType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                // Every string is read with !!, which throws if a null was read; the fields
                // written are all non-null Strings, so a matching write and read round-trip.
                return Question(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size -> ArrayList<Choice>(size).apply { repeat(size) { add(Choice.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }
}
