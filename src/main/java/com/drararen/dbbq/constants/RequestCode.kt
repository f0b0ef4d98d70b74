/*
 * Separate integer request codes, so a returned result can be matched to the request that started
 * it.
 */
package com.drararen.dbbq.constants

object RequestCode {
    var COMMONLY_USED = 1
    var CAPTURE_PHOTO = 2
    var SELECT_PHOTO = 3
}
