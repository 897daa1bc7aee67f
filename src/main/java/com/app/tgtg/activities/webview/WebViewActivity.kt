package com.app.tgtg.activities.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.onboarding.ScreenClickListener
import com.app.tgtg.R
import databinding.WebviewContainerTemplateBinding
import webview.FileChooserClient
import webview.UrlOverrideClient
import webview.WebViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's web view screen: shows the page it is opened with under its title. Links to other
 * hosts and partner logins go out of the app (UrlOverrideClient); a page may ask for a file or a
 * new photo (FileChooserClient), which comes back here.
 */
class WebViewActivity : AppCompatActivity() {
    lateinit var binding: WebviewContainerTemplateBinding
    val viewModel: WebViewModel by viewModels()

    /** The page's wait for a chosen file, answered when the chooser returns. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Where a photo taken for the page is saved ("file:" path). */
    var cameraPhotoPath: String? = null

    /** Lets the next load stay inside whatever its host; the opened page's own load has it. */
    var allowExternalLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.webview_container_template)
        binding.emptyState.rootView.visibility = View.GONE
        if (viewModel.url == null) {
            viewModel.url = intent.getStringExtra(EXTRA_URL)
            viewModel.title = intent.getIntExtra(EXTRA_TITLE, 0).takeIf { it != 0 }?.let { getString(it) }
        }
        binding.toolbar.visibility = View.VISIBLE
        binding.tvTitle.text = viewModel.title
        binding.btnBack.setOnClickListener(ScreenClickListener(this, 3))
        with(binding.webView) {
            activity = this@WebViewActivity
            progressView = binding.progressView
            webViewClient = UrlOverrideClient(this@WebViewActivity)
            webChromeClient = FileChooserClient(this@WebViewActivity)
            allowExternalLoad = true
            viewModel.url?.let { loadUrl(it) }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    /** Hands the page the file chosen, or the photo taken; nothing when the chooser was cancelled. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val chosen = if (resultCode != Activity.RESULT_OK) null
            else data?.data ?: cameraPhotoPath?.let { Uri.parse(it) }
        filePathCallback?.onReceiveValue(chosen?.let { arrayOf(it) })
        filePathCallback = null
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val FILE_CHOOSER_REQUEST = 148

        /** A new, empty file for a photo the page asks for, among the app's pictures. */
        @JvmStatic
        fun createImageFile(context: Context): File {
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            return File.createTempFile("JPEG_${stamp}_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        }
    }
}
