/*
 * Lists the user's hidden stores. The view model's hiddenStores result drives three views: loading
 * while it is null, the error view on failure, and the list on success. Tapping a row opens the
 * item, and the adapter's delete callback runs DeleteItemAction. Edit toggles the adapter's
 * display mode, and Add opens the unlock screen. A successful unlock triggers loadSolbeNia again,
 * which is the same call onCreate makes at start.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.HiltBaseActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import app.util.Helpers
import databinding.HiddenStoresBinding
import solbenia.DeleteItemAction
import solbenia.SolbeNiaBackHandler
import solbenia.SolbeNiaRetryHandler

/** The user's hidden stores: listed, opened, removed, and more unlocked with a code. */
class HiddenStoresActivity : HiltBaseActivity() {
    val viewModel: HiddenStoresViewModel by viewModels()
    lateinit var binding: HiddenStoresBinding
    /**
     * The adapter is built with the activity; its two callbacks open an item's screen and run the
     * delete action for an item.
     */
    val adapter = HiddenStoresAdapter(
        Consumer { startActivity(Intent(this, ItemViewActivity::class.java).putExtra("item_id", it.information.itemId)) },
        Consumer { DeleteItemAction(this, it)() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiddenStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        Helpers.onClick(binding.ivBack, SolbeNiaBackHandler(this))
        Helpers.onClick(binding.btnRetry, SolbeNiaRetryHandler(this))
        // The toggle sends 0 to 1 and anything else to 0, so an unset mode (null) becomes 0 and 1
        // becomes 0.
        Helpers.onClick(binding.tvEdit) { viewModel.displayMode().value = if (viewModel.displayMode().value == 0) 1 else 0 }
        Helpers.onClick(binding.btnAdd) { startActivityForResult(Intent(this, UnlockHiddenStoreActivity::class.java), UNLOCK_REQUEST) }
        viewModel.displayMode().observe(this) { mode ->
            adapter.mode = mode
            // A mode change redraws every row, since each row's look depends on the mode.
            adapter.notifyDataSetChanged()
        }
        // Exactly one of loading, error and list is visible for each value: null, failure or
        // success.
        viewModel.hiddenStores.observe(this) { result ->
            binding.loadingView.visibility = if (result == null) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (result?.isFailure == true) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (result?.isSuccess == true) View.VISIBLE else View.GONE
            // Only a successful result replaces the items; a failure leaves the previous ones in
            // the adapter behind the error view.
            result?.getOrNull()?.let {
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.loadSolbeNia()
    }

    /** An unlocked store joins the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only for the unlock request and only when that screen answered
        // RESULT_OK.
        if (requestCode == UNLOCK_REQUEST && resultCode == RESULT_OK) viewModel.loadSolbeNia()
    }

    private companion object {
        /**
         * This request code tells the unlock screen's result apart in onActivityResult.
         */
        const val UNLOCK_REQUEST = 657
    }
}
