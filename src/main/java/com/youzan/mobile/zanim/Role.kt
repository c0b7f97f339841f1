/*
 * type is the lowercase string for each role: admin or user.
 */
package com.youzan.mobile.zanim

/**
 * Who the signed-in user is to the IM: a shop admin (side B) or a buyer (side C).
 */
enum class Role(val type: String) {
    ADMIN("admin"),
    USER("user")
}
