package filter

import com.app.tgtg.R

/** The kinds of food the discover filter can be narrowed to; SHOW_ALL is the filter's "any" entry. */
enum class FoodCategory(val titleRes: Int) {
    SHOW_ALL(R.string.filter_item_category_all),
    MEAL(R.string.filter_item_category_meals),
    BAKED_GOODS(R.string.filter_item_category_bread),
    GROCERIES(R.string.filter_item_category_groceries),
    OTHER(R.string.filter_item_category_other),
}
