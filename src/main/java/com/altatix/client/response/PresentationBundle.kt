/*
 * Bundles are data classes, so two bundles are equal when their chapters' paths and texts match.
 */
package com.altatix.client.response

data class PresentationBundle(val chapters: List<Chapter>) {
    data class Chapter(val path: String, val text: String)
}
