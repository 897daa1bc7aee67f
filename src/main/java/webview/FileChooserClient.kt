/*
 * Handles file input requests from web pages in WebViewActivity. With camera and storage
 * permissions, it offers a chooser of image files plus, when possible, a camera capture into a new
 * file, and stores the pending callback on the activity, which receives the result under request
 * code 148. Without those permissions it requests them and declines the request.
 */
package webview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.activities.webview.WebViewActivity
import java.io.File
import java.io.IOException

class FileChooserClient(val activity: WebViewActivity) : WebChromeClient() {

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_DENIED
        ) {
            // An earlier callback still held by the activity is answered with null before the new
            // one replaces it.
            activity.filePathCallback?.onReceiveValue(null)
            activity.filePathCallback = null
            activity.filePathCallback = filePathCallback?.let { it }
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent?.let {
                if (it.resolveActivity(activity.packageManager) != null) {
                    var photoFile: File? = null;
                    try {
                        photoFile = WebViewActivity.createImageFile(activity)
                        it.putExtra("PhotoPath", activity.cameraPhotoPath)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }

                    // If the image file could not be created, the camera intent is dropped, so the
                    // chooser offers only the image picker.
                    if (photoFile != null) {
                        // The path is kept on the activity with a file: prefix, and the same file
                        // is given to the camera as EXTRA_OUTPUT.
                        activity.cameraPhotoPath = "file:" + photoFile.absolutePath
                        it.putExtra(
                            MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                                photoFile
                            )
                        )
                    } else {
                        takePictureIntent = null
                    }
                }
            }
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "image/*"


            // Zero or one camera intent goes into EXTRA_INITIAL_INTENTS, next to the main
            // GET_CONTENT intent for images.
            var intentArray = takePictureIntent?.let { arrayOf(it) } ?: arrayOf()

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(
                Intent.EXTRA_TITLE, activity.getString(R.string.webview_browse_files_dialog_title)
            )
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            activity.startActivityForResult(chooserIntent, 148)
            return true
        } else {
            // Both permissions are requested together under code 12345. Returning false tells the
            // WebView that the callback will not be used for this request.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                12345
            )
            return false
        }
    }
}
