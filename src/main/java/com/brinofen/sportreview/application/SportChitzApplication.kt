package com.brinofen.sportreview.application

import android.app.Application
import androidx.room.Room
import com.brinofen.sportreview.database.ChatDatabase
import com.brinofen.sportreview.feature.home.di.homeModule
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import java.util.UUID

/**
 * The app's Application (also reached as MatchApplication): reads the chosen language back, starts
 * Firebase from the project's settings and Koin with the app's modules.
 */
class SportChitzApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Constant.defaultLanguage = SharedPreferencesUtil.getInstance(this).getIndex("language").ifEmpty { Constant.lang[0] }
        chatDatabase = Room.databaseBuilder(this, ChatDatabase::class.java, "chat_database").allowMainThreadQueries().build()
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@SportChitzApplication)
                modules(appModules)
            }
        }
    }

    /** This installation's id, made once and kept in the preferences. */
    fun getUid(): String {
        val preferences = SharedPreferencesUtil.getInstance(this)
        return preferences.getIndex("uid").ifEmpty {
            UUID.randomUUID().toString().also { preferences.setIndex("uid", it) }
        }
    }

    companion object {
        lateinit var instance: SportChitzApplication
        val appModules = listOf(homeModule, playerModule)
        /** The AI chat's messages and bookmarks (the screens call it from the main thread). */
        lateinit var chatDatabase: ChatDatabase
    }
}
