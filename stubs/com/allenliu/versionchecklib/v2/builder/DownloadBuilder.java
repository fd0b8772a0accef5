// Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib.v2.builder).
// executeMission sends the version request over OkHttp and hands the body to the RequestVersionListener;
// when it answers with a UIData, the custom version dialog is shown. Its commit view downloads
// UIData's url into the app's external files dir, with progress in the custom downloading dialog and a
// notification, then starts the installer. Turning the update down reaches the ForceUpdateListener when
// one is set, else the OnCancelListener. Callbacks run on the main thread.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.tamsiree.rxkit.RxFileTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<DownloadBuilder> MISSIONS = new ArrayList<>();
    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 0x7e51;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private NotificationBuilder notificationBuilder;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private boolean forceRedownload;
    private boolean showDownloadFailDialog = true;
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;
    private Context context;
    private UIData uiData;
    private Call call;
    private Dialog dialog;
    private boolean cancelled;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener customDownloadingDialogListener) {
        this.customDownloadingDialogListener = customDownloadingDialogListener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        this.context = context;
        MISSIONS.add(this);
        Request.Builder request = new Request.Builder().url(requestVersionBuilder.requestUrl);
        for (Map.Entry<String, String> header : requestVersionBuilder.httpHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (requestVersionBuilder.requestMethod == HttpRequestMethod.POST) {
            // A POST always sends an empty body in this stub, while the library posts the request
            // parameters set on its builder.
            request.post(RequestBody.create(new byte[0], null));
        }
        enqueue(request.build(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                onMainThread(() -> {
                    MISSIONS.remove(DownloadBuilder.this);
                    requestVersionListener.onRequestVersionFailure(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                String result = response.body().string();
                onMainThread(() -> showVersionDialog(requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, result)));
            }
        });
    }

    // cancels every running mission: requests, downloads and their dialogs
    public static void cancelAll() {
        for (DownloadBuilder mission : new ArrayList<>(MISSIONS)) {
            mission.cancelled = true;
            if (mission.call != null) {
                mission.call.cancel();
            }
            if (mission.dialog != null) {
                mission.dialog.dismiss();
            }
            NotificationManagerCompat.from(mission.context).cancel(NOTIFICATION_ID);
        }
        MISSIONS.clear();
    }

    private void enqueue(Request request, Callback callback) {
        call = CLIENT.newCall(request);
        call.enqueue(callback);
    }

    private void onMainThread(Runnable runnable) {
        mainHandler.post(() -> {
            if (!cancelled) {
                runnable.run();
            }
        });
    }

    private void showVersionDialog(UIData uiData) {
        if (uiData == null) {
            MISSIONS.remove(this);
            return;
        }
        this.uiData = uiData;
        // A custom version dialog listener must be set here, since the stub calls it without a
        // check; the library shows its own version dialog when none is set.
        Dialog versionDialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        dialog = versionDialog;
        versionDialog.findViewById(viewId("versionchecklib_version_dialog_commit")).setOnClickListener(v -> {
            versionDialog.dismiss();
            download();
        });
        View cancel = versionDialog.findViewById(viewId("versionchecklib_version_dialog_cancel"));
        if (cancel != null) {
            cancel.setOnClickListener(v -> versionDialog.cancel());
        }
        versionDialog.setOnCancelListener(d -> turnedDown());
        versionDialog.show();
    }

    private int viewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void turnedDown() {
        MISSIONS.remove(this);
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        } else if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private void download() {
        // The APK is saved in the app's external files dir under the URL's last path segment,
        // whereas the library saves to its own download folder unless the app sets a path.
        File apk = new File(context.getExternalFilesDir(null), Uri.parse(uiData.downloadUrl).getLastPathSegment());
        if (!forceRedownload && apk.exists()) {
            install(apk);
            return;
        }
        dialog = null;
        // Without a custom downloading dialog, this stub shows no dialog at all, only the
        // notification; the library shows its own downloading dialog by default.
        if (customDownloadingDialogListener != null) {
            dialog = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            dialog.setOnCancelListener(d -> {
                call.cancel();
                NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
                turnedDown();
            });
            dialog.show();
        }
        showProgress(0);
        enqueue(new Request.Builder().url(uiData.downloadUrl).build(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (!call.isCanceled()) {
                    onMainThread(() -> downloadFailed());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File part = new File(apk.getPath() + ".part");
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        throw new IOException(response.message());
                    }
                    InputStream in = body.byteStream();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != shown) {
                            shown = progress;
                            onMainThread(() -> showProgress(progress));
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                part.renameTo(apk);
                onMainThread(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
                    install(apk);
                });
            }
        });
    }

    private void showProgress(int progress) {
        if (dialog != null) {
            customDownloadingDialogListener.updateUI(dialog, progress, uiData);
        }
        // A notification appears here only when a NotificationBuilder was set, while the library
        // shows its download notification by default.
        if (notificationBuilder != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                    notificationBuilder.ringtone ? NotificationManagerCompat.IMPORTANCE_DEFAULT : NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(notificationBuilder.contentTitle).build());
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(notificationBuilder.icon)
                    .setTicker(notificationBuilder.ticker)
                    .setContentTitle(notificationBuilder.contentTitle)
                    .setContentText(notificationBuilder.contentText)
                    .setProgress(100, progress, false)
                    .setOnlyAlertOnce(true)
                    .setDefaults(notificationBuilder.ringtone ? NotificationCompat.DEFAULT_SOUND : 0)
                    .build());
        }
    }

    private void downloadFailed() {
        if (dialog != null) {
            dialog.dismiss();
        }
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        if (showDownloadFailDialog) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage("下载失败")
                    .setPositiveButton("重试", (d, which) -> download())
                    .setNegativeButton("取消", (d, which) -> turnedDown())
                    .setCancelable(false)
                    .show();
        } else {
            turnedDown();
        }
    }

    private void install(File apk) {
        MISSIONS.remove(this);
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(RxFileTool.getUriForFile(context, apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
