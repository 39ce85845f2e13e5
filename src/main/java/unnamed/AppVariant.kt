package unnamed

/**
 * The app's variant, one setting from which every [FeatureFlags] flag derives.
 * Values: "live" (default, the live-wallpaper variant of the R package), "desktop", "interest", "free", "default".
 * Set by the system property `app.variant` or by assigning [name].
 */
object AppVariant {
    var name: String = System.getProperty("app.variant") ?: "live"

    fun isLive() = name == "live"
    fun isDesktop() = name == "desktop"
    fun isInterest() = name == "interest"
    fun isFree() = name == "free"
    fun isDefault() = name == "default"

    fun isClientVariant() = false
    fun isDarkStatusBarVariant() = false
    fun isImmersiveVariant() = isLive()
    fun isThreeColumnVariant() = false
    fun isTwoColumnVariant() = !isLive()
}
