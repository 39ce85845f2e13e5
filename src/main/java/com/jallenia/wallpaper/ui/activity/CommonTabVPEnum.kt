/*
 * Two tab contents, avatars (4) and memes (5), written to a Parcel as their ordinal.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Parcel
import android.os.Parcelable

/** The common tab screen's content; [type] is its collect/browse type. */
enum class CommonTabVPEnum(val type: Int) : Parcelable {
    TOUXIANG(4), BIAOQINGBAO(5);

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object CREATOR : Parcelable.Creator<CommonTabVPEnum> {
        // Reads back the ordinal that writeToParcel wrote, so reordering the constants changes
        // what an existing parcel decodes to.
        override fun createFromParcel(source: Parcel) = values()[source.readInt()]
        override fun newArray(size: Int) = arrayOfNulls<CommonTabVPEnum>(size)
    }
}
