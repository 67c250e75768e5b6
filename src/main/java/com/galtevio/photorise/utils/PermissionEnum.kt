package com.galtevio.photorise.utils

/**
 * The value is the request code of the permission request.
 */
enum class PermissionEnum(val value: Int) {
    CAMERA(1001),
    PHOTO(1002),
    NOTIFICATION(1003),
    RECORD(1004)
}
