package com.calbedor.insta_pay.utils

/**
 * Checks on what the user types into the payee field: a mobile number starts with a digit, an
 * IPA with a letter.
 */
object EditTextUtils {
    private val IPA_FORMAT = Regex("^[A-Za-z0-9][A-Za-z0-9._-]*(@[A-Za-z0-9][A-Za-z0-9.-]*)?$")

    @JvmStatic
    fun startsWithDigit(text: CharSequence): Boolean = text.isNotEmpty() && text[0].isDigit()

    @JvmStatic
    fun startsWithAlphabet(text: CharSequence): Boolean = text.isNotEmpty() && text[0].isLetter()

    /** Letters, digits, '.', '_' and '-', optionally followed by one "@domain". */
    @JvmStatic
    fun isValidIpaFormat(ipa: String): Boolean = IPA_FORMAT.matches(ipa)
}
