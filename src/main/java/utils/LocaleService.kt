/*
 * Wraps a context so that its resources use the given language, and also makes that language the
 * process-wide default Locale. Layout direction follows the language, so a right-to-left language
 * mirrors the layout.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleService {
    /**
     * A context whose configuration uses the given language, for attachBaseContext.
     */
    fun updateBaseContextLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
