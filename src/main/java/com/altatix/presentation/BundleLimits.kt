package com.altatix.presentation

/**
 * Caps on how much is read from a project tree when a bundle is built.
 */
data class BundleLimits(
    val files: Int = 5_000,
    val lines: Int = 100_000,
    val chapters: Int = 2_000,
    val text: Int = 500,
    val path: Int = 1_000,
)
