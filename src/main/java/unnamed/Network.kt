/*
 * Reports whether the active network is connected. The two other names run the same check, and
 * having no active network counts as not connected.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun isConnected(context: Context) = isNetworkConnected(context)
    fun isNetworkAvailable(context: Context) = isNetworkConnected(context)
}

typealias NetworkUtil = NetworkUtils
