/*
 * Keeps filter settings in SharedPreferences under fixed string keys, and every setter writes
 * through commit(), so the value is on disk when the call returns. Getters fall back to defaults
 * when a key is missing, so reads that come before any write still return a value. A getter and
 * setter with matching names do not always use the same key, so the comments below name which
 * method shares each key.
 */
package ru.fenroria.news.lib.exchange.data.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import unnamed.OrderSide
import unnamed.SettingsStore
import unnamed.getDouble
import unnamed.putDouble

/**
 * Suppresses the lint warning about commit(), which each setter here uses so that the write blocks
 * until the value is stored.
 */
@SuppressLint("ApplySharedPref")
class FilterPreferences(
    private val sharedPreferences: SharedPreferences
) : SettingsStore {

    override fun setFontMode(type: OrderSide) {
        // Stores the enum's toString() result, which getFontMode parses back with valueOf, so the
        // two must stay in step.
        sharedPreferences.edit().putString(TRADE_TYPE_KEY, type.toString()).commit()
    }

    override fun getLanguage(): String {
        // Reads the default-currency key, which setThemeName writes, and returns "USD" when
        // nothing is stored.
        return sharedPreferences.getString(DEFAULT_CURRENCY_KEY, "USD") ?: "USD"
    }

    /**
     * Reads the city-name key, which setLanguage writes, and falls back to an empty string.
     */
    override fun getThemeName() =
        sharedPreferences.getString(CITY_NAME_KEY, "") ?: ""

    /**
     * Passing null removes the key, after which getHiddenSources returns its USD and EUR default
     * again.
     */
    override fun setHiddenSources(currencies: Set<String>?) {
        sharedPreferences.edit().putStringSet(SELECTED_CURRENCIES_KEY, currencies).commit()
    }

    override fun setThemeName(code: String) {
        sharedPreferences.edit().putString(DEFAULT_CURRENCY_KEY, code).commit()
    }

    /**
     * Writes the price-to key, the key that getLineSpacing reads.
     */
    override fun setFontSize(d: Double) {
        sharedPreferences.edit().putDouble(PRICE_TO_KEY, d).commit()
    }

    /**
     * Reads the price-from key, which setLineSpacing writes, and returns 0.0 when it is unset.
     */
    override fun getFontSize() =
        sharedPreferences.getDouble(PRICE_FROM_KEY, 0.0)

    /**
     * Falls back to BUY when unset. A stored string that is not the name of an OrderSide constant
     * makes valueOf throw IllegalArgumentException.
     */
    override fun getFontMode() = (sharedPreferences.getString(TRADE_TYPE_KEY, OrderSide.BUY.toString())
        ?: OrderSide.BUY.toString()).let {
        OrderSide.valueOf(it)
    }

    /**
     * SharedPreferences may return its own set instance, so callers must not modify the result.
     */
    override fun getHiddenSources(): Set<String> {
        return sharedPreferences.getStringSet(
            SELECTED_CURRENCIES_KEY,
            setOf("USD", "EUR")
        ) ?: setOf("USD", "EUR")
    }


    override fun setLanguage(name: String) {
        sharedPreferences.edit().putString(CITY_NAME_KEY, name).commit()
    }

    override fun setRegion(code: String) {
        sharedPreferences.edit().putString(CITY_CODE_KEY, code).commit()
    }

    override fun getLineSpacing() =
        sharedPreferences.getDouble(PRICE_TO_KEY, 0.0)

    override fun setLineSpacing(d: Double) {
        sharedPreferences.edit().putDouble(PRICE_FROM_KEY, d).commit()
    }

    override fun getRegion() = sharedPreferences.getString(CITY_CODE_KEY, "") ?: ""

    /**
     * These strings are the keys on disk, so renaming one loses the values already stored under
     * it.
     */
    companion object {
        private const val PRICE_FROM_KEY = "filter_st_price_from_key"
        private const val PRICE_TO_KEY = "filter_st_price_to_key"
        private const val SELECTED_CURRENCIES_KEY = "filter_st_selected_currencies_key"
        private const val TRADE_TYPE_KEY = "filter_st_trade_type_key"
        private const val DEFAULT_CURRENCY_KEY = "filter_st_default_currency_key"
        private const val CITY_NAME_KEY = "filter_st_city_name_key"
        private const val CITY_CODE_KEY = "filter_st_city_code_key"
    }

}
