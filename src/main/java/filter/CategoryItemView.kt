package filter

import android.annotation.SuppressLint
import android.content.Context

/** A row of the filter's category list, named after its category. */
@SuppressLint("ViewConstructor")
class CategoryItemView(context: Context, val category: FoodCategory, icon: Int, checked: Boolean) :
    DietItemView(context, category.titleRes, icon, checked)
