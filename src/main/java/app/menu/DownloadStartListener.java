package app.menu;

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

/**
 * Starts WebView downloads, going through the storage permission when needed.
 */
@SuppressWarnings("nls")
public final class DownloadStartListener implements DownloadListener {
    public final MyStoreWebFragment webFragment;

    public DownloadStartListener(MyStoreWebFragment myStoreWebFragment) {
        this.webFragment = myStoreWebFragment;
    }

    /**
     * Only the URL, content disposition and MIME type are used; the user agent and content length
     * are ignored.
     */
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        MyStoreWebFragment myStoreWebFragment = this.webFragment;
        int flag = MyStoreWebFragment.FLAG;
        // Below API 23 the permission is granted at install time, so the download starts at once.
        if (Build.VERSION.SDK_INT < 23) {
            myStoreWebFragment.startDownload(str, str3, str4);
            return;
        }
        FragmentActivity activity = myStoreWebFragment.getActivity();
        int i = 0;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            i = 1;
        }
        if (i != 0) {
            myStoreWebFragment.startDownload(str, str3, str4);
            return;
        }
        // Only one download is kept pending; a second one arriving before the permission result
        // replaces it.
        myStoreWebFragment.pendingUrl = str;
        myStoreWebFragment.pendingContentDisposition = str3;
        myStoreWebFragment.pendingMimeType = str4;
        // The dialog path only sends the user to system settings. It does not request the
        // permission, and the pending download is not started from there.
        if (ActivityCompat.shouldShowRequestPermissionRationale(myStoreWebFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(myStoreWebFragment.getActivity());
            View view = LayoutInflater.from(myStoreWebFragment.getContext())
                .inflate(R.layout.alert_dialog_gps_promt_to_settings, null);
            TextView textView = (TextView) view.findViewById(R.id.title);
            TextView textView2 = (TextView) view.findViewById(R.id.content);
            Button button = (Button) view.findViewById(R.id.btnPositive);
            Button button2 = (Button) view.findViewById(R.id.btnNegative);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // Transparent window background, so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            textView.setText(R.string.mystore_download_permission_title);
            textView2.setText(R.string.mystore_download_permission_description);
            button.setOnClickListener(new ClickHandler(myStoreWebFragment, dialog, 0));
            button2.setOnClickListener(new ScreenActionClickListener(dialog, 4));
            dialog.show();
        } else {
            // 235 is the request code MyStoreWebFragment.onRequestPermissionsResult checks; change
            // both together.
            myStoreWebFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 235);
        }
    }
}
