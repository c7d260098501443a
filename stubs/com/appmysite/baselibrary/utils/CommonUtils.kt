// Stand-in for the base library's CommonUtils (its maker's library, not served): the log call only.
package com.appmysite.baselibrary.utils

import android.util.Log

object CommonUtils {
    fun showLogs(message: String) {
        Log.d("AMS", message)
    }
}
