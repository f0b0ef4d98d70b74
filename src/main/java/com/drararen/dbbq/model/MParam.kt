package com.drararen.dbbq.model

import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.HttpMethod

/**
 * One request: its API entry, whether a loading dialog shows, and the parameters it sends.
 */
class MParam(val api: API, val showLoading: Boolean) {

    val params: HashMap<String, Any> = HashMap()

    fun addParam(key: String, value: Any) {
        params[key] = value
    }

    /**
     * The daily picture/quote service for GET/POST/POST_JSON, the app's own server for ST_*.
     */
    val requestUrl: String
        get() = when (api.httpMethod) {
            HttpMethod.GET, HttpMethod.POST, HttpMethod.POST_JSON -> api.txUrl
            else -> api.stUrl
        }
}
