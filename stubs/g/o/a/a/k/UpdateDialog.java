// Stand-in for the app-update library's dialog: shows what is new and starts the download.
package g.o.a.a.k;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import g.o.a.a.h.AppUpdate;
import g.o.a.a.j.UpdateManager;

public class UpdateDialog extends DialogFragment {
    /** The manager that downloads the apk; set by whoever shows the dialog. */
    public UpdateManager manager;

    public UpdateDialog() {
    }

    /** Sets the arguments; "appUpdate" holds the update settings. */
    public void setArgs(Bundle args) {
        setArguments(args);
    }

    /** Shows the dialog. */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    private AppUpdate settings() {
        Bundle args = getArguments();
        return args == null ? null : (AppUpdate) args.getParcelable("appUpdate");
    }

    private boolean forced() {
        AppUpdate settings = settings();
        return settings != null && settings.forced;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppUpdate settings = settings();
        boolean forced = forced();
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本")
                .setMessage(settings == null || settings.description == null ? "" : settings.description)
                // Replaced in onStart, so that a tap does not close the dialog.
                .setPositiveButton("立即更新", null);
        if (forced) {
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (manager != null && manager.listener != null) {
                        manager.listener.exitApp();
                    }
                }
            });
        } else {
            builder.setNegativeButton("取消", null);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        final Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the app was recreated no manager is set, so there is nothing to download.
                if (manager == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                update.setEnabled(false);
                setMessage("正在下载…");
                manager.download();
            }
        });
    }

    private void setMessage(CharSequence message) {
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    private void enableUpdate(CharSequence text) {
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            update.setText(text);
            update.setEnabled(true);
        }
    }

    /** Shows how much of the apk has arrived. */
    public void onProgress(int percent) {
        setMessage("正在下载… " + percent + "%");
    }

    /** A skippable update closes the dialog; a forced one stays, offering to install again. */
    public void onDownloaded(boolean forced) {
        if (!isAdded()) {
            return;
        }
        if (!forced) {
            dismissAllowingStateLoss();
            return;
        }
        setMessage("下载完成");
        enableUpdate("安装");
    }

    public void onDownloadFailed() {
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
        setMessage("下载失败");
        enableUpdate("重试");
    }
}
