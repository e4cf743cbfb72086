package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/**
 * Uploads the chosen avatar (each File of the map as a multipart part under its key) and reports
 * Loading, then Success with the backend's answer (the stored avatar's address) or Error.
 */
class ChangeAvatarViewModel : ViewModel() {
    // Not a StateFlow: Success followed at once by Loading(false) would be conflated away.
    private val _getAvatar = MutableSharedFlow<Event>()
    val getAvatar: Flow<Event> = _getAvatar

    fun getAvatar(map: HashMap<String, Any>) {
        viewModelScope.launch {
            _getAvatar.emit(Event.LoadingEvent(true))
            val result = try {
                Event.SuccessEvent(withContext(Dispatchers.IO) { upload(map) })
            } catch (e: Exception) {
                Event.ErrorEvent(e.message.toString())
            }
            _getAvatar.emit(Event.LoadingEvent(false))
            _getAvatar.emit(result)
        }
    }

    private fun upload(map: HashMap<String, Any>): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        map.forEach { (key, value) ->
            val file = value as File
            body.addFormDataPart(key, file.name, file.asRequestBody("image/png".toMediaType()))
        }
        val request = HttpUtilKotlinGetInstance.request(UPLOAD_URL).post(body.build()).build()
        HttpUtilKotlinGetInstance.client.newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: $text")
            }
            return text
        }
    }

    companion object {
        const val UPLOAD_URL = "https://webclient.sportfeed.example/v6/zq/user/upload-avatar"
    }
}
