/*
 * Getter and setter pairs for user settings. Sizes and spacing are doubles, and font mode uses
 * OrderSide.
 */
package unnamed

interface SettingsStore {
    fun getFontSize() : Double
    fun setFontSize(progress: Double)
    fun getLineSpacing() : Double
    fun setLineSpacing(progress: Double)
    fun setFontMode(orderSide: OrderSide)
    fun getFontMode() : OrderSide
    fun getRegion() : String
    fun setRegion(region: String)
    fun getLanguage() : String
    fun setLanguage(language: String)
    fun getThemeName() : String
    fun setThemeName(theme: String)
    /**
     * Hidden sources can be null, which implementations can keep apart from an empty set.
     */
    fun getHiddenSources() : Set<String>?
    fun setHiddenSources(sources: Set<String>?)
}
