package filter

/** The diets the discover filter can ask for; none chosen means any. */
enum class DietPreference {
    VEGETARIAN,
    VEGAN,
}
