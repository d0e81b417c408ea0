package com.calbedor.insta_pay.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.calbedor.oliveipn.PrefManager
import java.util.Locale

/**
 * Applies the language the user chose ("Saved Locale" in [PrefManager]) to a context. It runs in
 * attachBaseContext, before the database is initialised, so it reads the preference only.
 */
object LocaleManager {

    @JvmStatic
    fun setLocale(context: Context?): Context? {
        if (context == null) return null
        val locale = Locale(PrefManager.getInstance(context).language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language
}
