package com.belritec.flashlight.tools.ui.enums

import android.content.res.Resources
import android.os.Parcelable
import androidx.core.os.ConfigurationCompat
import com.belritec.flashlight.tools.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LanguageEnum(val iconRes: Int, val nameRes: Int, val locale: String) : Parcelable {
    // English, French, German, Portuguese, Spanish, Spanish (Latin America), Nepali, Urdu, Bengali, Hindi, Malay, Arabic and Russian

    ENGLISH(R.drawable.ic_english, R.string.lang_english, "en"),
    FRENCH(R.drawable.ic_french, R.string.lang_french, "fr"),
    Deutsch(R.drawable.ic_german, R.string.lang_german, "de"),
    Portuguese(R.drawable.ic_brazil, R.string.lang_brazil, "pt-BR"),
    SPANISH(R.drawable.ic_lang_spanish, R.string.lang_spanish, "es"),
    SPANISH_LATIN(
        R.drawable.ic_lang_spanish_latin,
        R.string.lang_spanish_latin,
        "es-419"
    ),
    NEPALI(R.drawable.ic_lang_nepalese, R.string.lang_nepali, "ne"),
    Urdu(R.drawable.ic_lang_rudu, R.string.lang_urdu, "ur"),
    BENGALI(R.drawable.ic_lang_bengali, R.string.lang_bengali, "bn"),
    HINDI(R.drawable.ic_lang_hindi, R.string.lang_hindi, "hi"),
    MALAY(R.drawable.ic_malay, R.string.lang_malay, "ms"),
    ARABIC(R.drawable.ic_lang_arabic, R.string.lang_arabic, "ar"),
    RUSSIAN(R.drawable.ic_lang_russian, R.string.lang_russian, "ru");


    companion object {
        /**
         * Reads the device locale from the system resources, so an in-app language override does
         * not change the result.
         */
        fun fromSystemLocale(): LanguageEnum {
            val currentLocale = ConfigurationCompat
                .getLocales(Resources.getSystem().configuration)[0]
                ?.toLanguageTag() ?: "en"
            // Of the entries whose code appears anywhere in the tag, the longest code wins, so
            // "es-419" gives SPANISH_LATIN rather than SPANISH. For example, "fr-FR" contains "fr"
            // and gives FRENCH. No match gives ENGLISH.
            return entries.filter {
                currentLocale.contains(it.locale)
            }.maxByOrNull { it.locale.length } ?: ENGLISH

        }


    }


}
