package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A full-width choice button, its icon (android:drawableStart) before its text. */
class LargeIconButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
