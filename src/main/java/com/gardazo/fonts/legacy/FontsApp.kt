/*
 * Starts the application process. Firebase is initialized first. Koin then loads every listed
 * module, and only after that are the lazily injected services read, to attach fonts to settings,
 * initialize the account store and log readiness. onCreate then counts the launch, routes warnings
 * and errors to Crashlytics, and installs emoji support. When no keyboard subtypes are enabled, it
 * seeds them from the device's primary locale.
 */
package com.gardazo.fonts.legacy

import android.app.Application
import android.util.Log
import androidx.core.os.LocaleListCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.vanniktech.emoji.EmojiManager
import com.gardazo.fonts.legacy.LanguageProvider
import d5.LocaleCache
import h6.coreModule
import h6.dataModule
import h6.keyboardModule
import h6.keyboardViewModelModule
import h6.repositoryModule
import h6.serviceModule
import h6.useCaseModule
import h6.viewModelModule
import kotlinx.coroutines.runBlocking
import m5.AccountStore
import n5.AnalyticsTracker
import n5.EventLogger
import o5.AppEvent
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module
import ime.ImeSubtype
import timber.log.Timber
import w7.SettingsStore
import x6.FontProvider
import x7.Preferences
import y4.AppInfo
import java.util.Locale

class FontsApp : Application() {

    /**
     * Built on first access only; the settings task is started but not awaited, so the instance is
     * returned before the settings are applied.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // 60 * 60 = 3600 seconds, so values fetched less than an hour ago are served from cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60 * 60)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig
    }

    /**
     * Each inject() delegate looks up Koin on first read, so none of these may be read before the
     * modules below are loaded.
     */
    val preferences: Preferences by inject()
    private val fontProvider: FontProvider by inject()
    private val settingsStore: SettingsStore by inject()
    private val accountStore: AccountStore by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val languageProvider: LanguageProvider by inject()
    private val localeCache: LocaleCache by inject()
    private val eventLogger: EventLogger by inject()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            val appInfoModule = module {
                // createdAtStart asks Koin to build AppInfo eagerly instead of on first request.
                single(createdAtStart = true) { AppInfo() }
            }
            androidLogger(Level.INFO)
            androidContext(this@FontsApp)
            // The injected properties used below resolve from these modules, so those statements
            // must stay after this call.
            koin.loadModules(
                listOf(
                    coreModule,
                    dataModule,
                    keyboardModule,
                    keyboardViewModelModule,
                    repositoryModule,
                    useCaseModule,
                    serviceModule,
                    viewModelModule,
                    appInfoModule
                )
            )

            fontProvider.attach(settingsStore)
            // runBlocking holds onCreate on the main thread until accountStore.initialize returns,
            // so every later step sees an initialized account store.
            runBlocking {
                accountStore.initialize()
            }
            eventLogger.log(
                AppEvent.DependenciesReady
            )
            // Requests the messaging token; the empty listener ignores both success and failure.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { }
        }

        preferences.launchCounter().increment()

        Timber.plant(CrashlyticsTree())

        // Initializes the emoji compat instance once, then installs the emoji provider backed by it
        val emojiConfig = y0.e_2(this, k0.f_2())
        if (y0.a_2.h == null) {
            synchronized(y0.a_2.g) {
                // Checked again under the lock so that a thread that waited on it does not create
                // a second instance.
                if (y0.a_2.h == null) {
                    y0.a_2.h = y0.a_2(emojiConfig)
                }
            }
        }
        EmojiManager.install(x.d_2(y0.a_2.h))

        val enabledSubtypes = preferences.enabledSubtypes()
        // Runs only when no subtypes are stored, so a saved choice is never overwritten at
        // startup.
        if (enabledSubtypes.isEmpty()) {
            val localeList = LocaleListCompat.getDefault()
            val locales = mutableListOf<Locale>()
            for (i in 0 until localeList.size()) {
                val locale = localeList.get(i)
                if (locale != null) {
                    locales.add(locale)
                }
            }

            val defaultLang = if (locales.isNotEmpty()) {
                val primaryLocale = locales[0]
                // Picks the first subtype in declaration order whose languageCode equals the top
                // locale's language. For example, de-DE matches a subtype with code "de", and a
                // language with no matching subtype falls back to ENGLISH_US_QWERTY.
                ImeSubtype.values().firstOrNull { it.languageCode == primaryLocale.language } ?: ImeSubtype.ENGLISH_US_QWERTY
            } else ImeSubtype.ENGLISH_US_QWERTY

            // A Russian default also enables ENGLISH_US_QWERTY as a second subtype; any other
            // default is enabled alone.
            if (defaultLang != ImeSubtype.RUSSIAN_RU_QWERTY) {
                preferences.setEnabledSubtypes(listOf(defaultLang))
            } else {
                preferences.setEnabledSubtypes(listOf(defaultLang, ImeSubtype.ENGLISH_US_QWERTY))
            }

            preferences.setCurrentSubtype(defaultLang)
        }

        eventLogger.log(
            AppEvent.AppCreated
        )
    }

    companion object
}

/**
 * Timber tree that reports only WARN and ERROR entries to Crashlytics: a throwable is recorded as
 * a non-fatal exception, otherwise the message goes to the Crashlytics log; other priorities are
 * dropped.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun g(priority: Int, message: String, t: Throwable?) {
        when (priority) {
            Log.WARN,
            Log.ERROR -> {
                val crashlytics = FirebaseCrashlytics.getInstance()
                // When a throwable is present, only the exception is recorded and the message text
                // is not logged.
                if (t != null) {
                    crashlytics.recordException(t)
                } else {
                    crashlytics.log(message)
                }
            }
        }
    }
}
