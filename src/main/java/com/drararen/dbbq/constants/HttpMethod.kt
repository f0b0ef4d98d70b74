/*
 * Request kinds; the API entries marked single tencent use the ST_ values.
 */
package com.drararen.dbbq.constants

enum class HttpMethod {
    GET, POST, POST_JSON,
    //single tencent
    ST_GET, ST_POST, ST_POST_JSON
}
