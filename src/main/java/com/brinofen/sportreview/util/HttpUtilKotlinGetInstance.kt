package com.brinofen.sportreview.util

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP layer: blocking JSON POSTs and GETs carrying the session headers. A call that
 * does not answer 2xx throws, so each caller's catch reports it.
 *
 * Setting: the Java system property `sportreview.backend` (or the environment variable
 * SPORTREVIEW_BACKEND), a base such as http://127.0.0.1:8080, replaces the scheme, host and port
 * of every URL the app names; path and query are kept. Unset, URLs stay as written.
 */
object HttpUtilKotlinGetInstance {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    private val json = "application/json; charset=utf-8".toMediaType()

    fun resolve(url: String): String {
        val base = (System.getProperty("sportreview.backend") ?: System.getenv("SPORTREVIEW_BACKEND"))
            ?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: return url
        val parsed = url.toHttpUrl()
        return base + parsed.encodedPath + (parsed.encodedQuery?.let { "?$it" } ?: "")
    }

    fun request(url: String): Request.Builder = Request.Builder().url(resolve(url))
        .header("token", Constant.token)
        .header("randomKey", Constant.randomKey)
        .header("userCenterId", Constant.userCenterId)
        .header("lang", Constant.defaultLanguage)

    fun doSendPostT16WithHeader(url: String, postData: String = ""): String =
        execute(request(url).post(postData.toRequestBody(json)).build())

    fun doSendGet(url: String): String = execute(request(url).get().build())

    private fun execute(request: Request): String {
        client.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: $body")
            }
            return body
        }
    }
}
