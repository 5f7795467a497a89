/*
 * Two-value enum, EXPLAIN or LIBRARY, for tagging an Instagram share.
 */
package com.alnetor.share

enum class InstagramShareSource {
    EXPLAIN, LIBRARY
}
