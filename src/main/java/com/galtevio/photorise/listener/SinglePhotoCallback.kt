/*
 * Receives one outcome of a single-photo pick: a path string, or cancel.
 */
package com.galtevio.photorise.listener

interface SinglePhotoCallback {
    fun photoSingle(result: String)

    fun cancel()
}
