/*
 * Hosts a store web page in a web view and lets pages download files through the system download
 * manager. The URL arrives in the fragment's arguments. It is loaded when the view is created and
 * reloaded on resume once the page is more than ten minutes old. Downloads come in through
 * DownloadStartListener, which either calls startDownload directly or parks the request in the
 * pending fields until the permission result arrives in onRequestPermissionsResult. Inside
 * MainActivity the web view is padded to clear the status bar and the bottom navigation.
 */
package app.menu;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import databinding.WebviewContainerTemplateBinding;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.MainActivity;

import java.util.concurrent.TimeUnit;

import app.util.DeviceInfo;
import app.util.ScreenName;

public class MyStoreWebFragment extends BaseFragment {
    /**
     * Read from the MY_STORE_URL argument in onCreateView; stays null when that argument is
     * absent.
     */
    public String storeUrl;
    public WebviewContainerTemplateBinding binding;
    /**
     * Pending download details: DownloadStartListener fills them when permission is missing, and
     * they are reset to empty strings after a granted result is handled.
     */
    public String pendingUrl = "";
    public String pendingContentDisposition = "";
    public String pendingMimeType = "";
    /**
     * Wall-clock time of the last load or reload, in milliseconds; onResume compares against it.
     */
    public long lastLoadTime;

    /**
     * The URL travels in the arguments bundle, so it survives fragment recreation.
     */
    public static MyStoreWebFragment newInstance(String url) {
        MyStoreWebFragment myStoreWebFragment = new MyStoreWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MY_STORE_URL", url);
        myStoreWebFragment.setArguments(bundle);
        return myStoreWebFragment;
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.MY_STORE;
    }

    @SuppressWarnings("nls")
    public final void startDownload(String url, String contentDisposition, String mimeType) {
        // When DeviceInfo.isBlank(url) holds, only a debug log with the three values is written
        // and nothing is downloaded.
        if (DeviceInfo.isBlank(url)) {
            StringBuilder sb = new StringBuilder("downloadFile: \nDownloadUrl -> ");
            sb.append(url);
            sb.append("\nContentDiposition -> ");
            sb.append(contentDisposition);
            sb.append("\nMimeType -> ");
            sb.append(mimeType);
            Log.d("FragmentWebview", sb.toString());
            return;
        }


        Toast.makeText(getActivity(), R.string.mystore_download_toast, Toast.LENGTH_SHORT).show();
        // The file name is guessed from the URL, the content disposition and the MIME type; a
        // disposition naming report.pdf yields report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // Every "blob:" substring is removed, so the download manager receives a plain URL.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replace("blob:", "")));
        // The web view's cookies for this URL are sent along, so downloads that need the page's
        // session can succeed.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        // The MIME type is derived again from the guessed name's extension instead of using the
        // one passed in; an unknown extension gives null.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(URLUtil.guessFileName(url, contentDisposition, mimeType))));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(1);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
            fileName);
        ((DownloadManager) getActivity().getSystemService("download")).enqueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        int statusBarHeight = 0;
        this.binding = DataBindingUtil.inflate(inflater, R.layout.webview_container_template, container, false, bindingComponent);
        ((LinearLayout) this.binding.emptyState.rootView).setVisibility(View.GONE);
        getActivity().getWindow().setSoftInputMode(34);
        if (getArguments() != null && getArguments().getString("MY_STORE_URL") != null) {
            this.storeUrl = getArguments().getString("MY_STORE_URL");
        }
        this.binding.progressView.setVisibility(View.GONE);
        this.binding.webView.setProgressView(this.binding.progressView);
        this.binding.webView.loadUrl(this.storeUrl);
        // Timestamp taken right after the first load, so onResume measures page age from here.
        this.lastLoadTime = System.currentTimeMillis();
        this.binding.webView.setDownloadListener(new DownloadStartListener(this));
        if (getActivity() instanceof MainActivity) {
            // getIdentifier returns 0 when the platform has no status_bar_height dimen, and the
            // top padding then stays 0.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
            }
            MainActivity mainActivity = (MainActivity) getActivity();
            // Bottom padding equals the navigation bar height reported by the activity's view
            // model; top padding equals the status bar height.
            DeviceInfo.addBottomPadding(this.binding.webView, mainActivity.getViewModel().getBottomNavViewHeight());
            DeviceInfo.addTopPadding(this.binding.webView, statusBarHeight);
            // The subscription lasts as long as this fragment's view.
            addViewDisposable(mainActivity.getEventStream().subscribe(new StoreWebInsetCallback(this)));
        }
        Analytics.INSTANCE.log(AnalyticsScreen.SCREEN_MYSTORE);
        return this.binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 235 from DownloadStartListener, and only a granted first result; on
        // denial the pending values stay until the next download overwrites them.
        if (requestCode == 235 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(this.pendingUrl, this.pendingContentDisposition, this.pendingMimeType);
            // Cleared after use, so the same download is not started twice from these fields.
            this.pendingUrl = "";
            this.pendingContentDisposition = "";
            this.pendingMimeType = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The comparison is strictly greater than ten minutes. A page loaded at t and resumed at t
        // plus 10.5 minutes reloads and resets the timestamp; a resume at exactly 10 minutes does
        // not reload.
        if (System.currentTimeMillis() - this.lastLoadTime > TimeUnit.MINUTES.toMillis(10)) {
            this.binding.webView.reload();
            this.lastLoadTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The web view is given the current activity on each start, so it refers to the activity
        // that hosts it now.
        this.binding.webView.setActivity(getActivity());
    }
}
