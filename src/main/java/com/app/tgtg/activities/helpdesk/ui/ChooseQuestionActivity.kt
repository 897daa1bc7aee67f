package com.app.tgtg.activities.helpdesk.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.model.HelpDeskCategory

/** The help desk on one topic (the "faq" extra): its title and the questions asked under it. */
class ChooseQuestionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_screen)
        val category = intent.getParcelableExtra<HelpDeskCategory>("faq")!!
        findViewById<TextView>(R.id.listTitle).setText(category.titleRes)
        val list = findViewById<LinearLayout>(R.id.list)
        category.faq.forEach { question ->
            list.addView((layoutInflater.inflate(R.layout.list_row, list, false) as TextView).apply { setText(question.get()) })
        }
    }
}
