/*
 * Holds one shared Jackson object mapper with the Kotlin module registered.
 */
package com.altatix.client

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

object Json {
    val mapper = jacksonObjectMapper()
}
