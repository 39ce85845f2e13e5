package com.jallenia.wallpaper.model

import android.os.Parcel
import android.os.Parcelable

/** One image of the preview screen: the item's [id], its collect/history [type] and its [url]. */
data class PreviewImageModel(val id: Int, val type: Int, val url: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(source: Parcel) =
            PreviewImageModel(source.readInt(), source.readInt(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<PreviewImageModel>(size)
    }
}
