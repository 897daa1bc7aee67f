package main

/** A screen told when a flexible in-app update has finished downloading (install status 11). */
interface UpdateHost {
    fun onUpdateDownloaded()
}
