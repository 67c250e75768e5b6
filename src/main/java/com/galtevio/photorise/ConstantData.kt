/*
 * Supplies fixed ad slot IDs. The full-screen one is the code ID CSJFullAdActivity asks the ad SDK
 * for.
 */
package com.galtevio.photorise

object ConstantData {
    private const val BANNER_ID = "photorise_banner"
    private const val FULL_SCREEN_ID = "photorise_full_screen"

    fun getCurrentBannerId(): String = BANNER_ID

    fun getCurrentFullScreenId(): String = FULL_SCREEN_ID
}
