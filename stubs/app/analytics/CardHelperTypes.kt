// Stand-ins for two Play services measurement interfaces (not served) that the library code merged
// into app.ui.CardHelper implements: a supplier of a configuration value and a flag value resolver.
package app.analytics

interface ConfigSupplier {
    fun getConfigValue(): Any
}

interface ValueResolver {
    fun resolveValue(flagName: String, defaultValue: String): String?
}
