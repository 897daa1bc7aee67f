/*
 * Handles file downloads started in MyStoreWebFragment's web view, gating them on storage write
 * permission. Before Android 6.0, or with the permission already granted, it downloads at once.
 * Otherwise it stores the request on the fragment. It then either explains the need in a dialog
 * whose positive button leads to app settings, or asks for the permission directly; the fragment
 * resumes the stored download once request code 235 is granted.
 */
package app.menu;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;

@SuppressWarnings("nls")
public final class DownloadStartListener implements DownloadListener {
    public final MyStoreWebFragment webFragment;

    public DownloadStartListener(MyStoreWebFragment myStoreWebFragment) {
        this.webFragment = myStoreWebFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        MyStoreWebFragment myStoreWebFragment = this.webFragment;
        // Runtime permissions start at API 23, so on older versions the permission is granted at
        // install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            myStoreWebFragment.startDownload(url, contentDisposition, mimeType);
            return;
        }
        FragmentActivity activity = myStoreWebFragment.getActivity();
        // granted becomes 1 only when the check returns PERMISSION_GRANTED; otherwise it stays 0.
        int granted = 0;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = 1;
        }
        if (granted != 0) {
            myStoreWebFragment.startDownload(url, contentDisposition, mimeType);
            return;
        }
        // Stored before asking, because the permission result arrives later in a separate callback
        // that has no access to these arguments.
        myStoreWebFragment.pendingUrl = url;
        myStoreWebFragment.pendingContentDisposition = contentDisposition;
        myStoreWebFragment.pendingMimeType = mimeType;
        // True after an earlier denial without never-ask-again; in that case the explanation
        // dialog is shown instead of the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(myStoreWebFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(myStoreWebFragment.getActivity());
            View view = LayoutInflater.from(myStoreWebFragment.getContext())
                .inflate(R.layout.alert_dialog_gps_promt_to_settings, null);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView contentView = (TextView) view.findViewById(R.id.content);
            Button positiveButton = (Button) view.findViewById(R.id.btnPositive);
            Button negativeButton = (Button) view.findViewById(R.id.btnNegative);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            titleView.setText(R.string.mystore_download_permission_title);
            contentView.setText(R.string.mystore_download_permission_description);
            // ClickHandler kind 0 dismisses this dialog and opens the app's settings page; the
            // negative button's listener receives the dialog with kind 4.
            positiveButton.setOnClickListener(new ClickHandler(myStoreWebFragment, dialog, 0));
            negativeButton.setOnClickListener(new ScreenActionClickListener(dialog, 4));
            dialog.show();
        } else {
            // 235 must match the code checked in MyStoreWebFragment.onRequestPermissionsResult, or
            // the stored download never resumes.
            myStoreWebFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 235);
        }
    }
}
