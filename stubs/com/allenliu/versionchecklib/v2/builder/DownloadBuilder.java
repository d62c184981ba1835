// Stand-in for CheckVersionLib (not served here): shows the app's version dialog; its commit view downloads the APK with OkHttp, showing progress in the app's downloading dialog, then opens the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkPath;
    private boolean forceRedownload, showDownloadingDialog = true;
    private CustomDownloadingDialogListener downloadingListener;
    private CustomVersionDialogListener versionListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setDownloadAPKPath(String path) { apkPath = path; return this; }
    /**
     * The flag is ignored, so this stub never shows a download notification. The library shows
     * download progress in a notification when the flag is set.
     */
    public DownloadBuilder setShowNotification(boolean show) { return this; }
    public DownloadBuilder setForceRedownload(boolean force) { forceRedownload = force; return this; }
    public DownloadBuilder setShowDownloadingDialog(boolean show) { showDownloadingDialog = show; return this; }
    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener l) { downloadingListener = l; return this; }
    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener l) { versionListener = l; return this; }

    public void executeMission(Context context) {
        Dialog dialog = versionListener.getCustomVersionDialog(context, uiData);
        String pkg = context.getPackageName();
        dialog.findViewById(context.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", pkg))
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    download(context);
                });
        dialog.findViewById(context.getResources().getIdentifier("versionchecklib_version_dialog_cancel", "id", pkg))
                .setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void download(Context context) {
        File file = new File(apkPath, context.getPackageName() + ".apk");
        if (!forceRedownload && file.exists()) {
            install(context, file);
            return;
        }
        Dialog dialog = showDownloadingDialog ? downloadingListener.getCustomDownloadingDialog(context, 0, uiData) : null;
        if (dialog != null) dialog.show();
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                ResponseBody body = response.body();
                long total = body.contentLength(), done = 0;
                int last = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int p = total > 0 ? (int) (done * 100 / total) : 0;
                        if (p != last && dialog != null) main.post(() -> downloadingListener.updateUI(dialog, p, uiData));
                        last = p;
                    }
                }
                ok = true;
            } catch (Exception e) {
                Log.e("DownloadBuilder", "download failed", e);
            }
            boolean done = ok;
            main.post(() -> {
                if (dialog != null) dialog.dismiss();
                if (done) install(context, file);
            });
        }).start();
    }

    private static void install(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        Uri uri = context.getPackageManager().resolveContentProvider(authority, 0) != null
                ? FileProvider.getUriForFile(context, authority, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
