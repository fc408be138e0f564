/*
 * Shows an UpdateInfo's notes, version, download size, upload time and a store link, then hands
 * the two buttons to UpdateClickListener, 0 for confirm and 1 for cancel. All content is filled
 * once in onCreate from the final updateInfo field. UpdateClickListener reads that same field for
 * the download URL.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.garlelor.area.R;
import com.garlelor.base.dialog.UpdateInfo;

import appcompat.BaseDialog;

import app.area.SwitchClickListener;

import java.util.Arrays;
import java.util.Locale;

public final class UpdateDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public final UpdateInfo updateInfo;

    public UpdateDialog(Context context, UpdateInfo updateInfo) {
        super(context, R.style.customDialog);
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentLayout(R.layout.dialog_update);
        TextView view = (TextView)this.findView(R.id.update_info);
        UpdateInfo updateInfo = this.updateInfo;
        if (view != null) {
            // ScrollingMovementMethod plus the vertical scrollbar lets long notes scroll inside
            // the text view.
            view.setMovementMethod(new ScrollingMovementMethod());
            view.setVerticalScrollBarEnabled(true);
            String languageCode = Locale.getDefault().getLanguage();
            // The language "zh" picks the modifyContent notes; otherwise the English notes are
            // shown.
            String info = "zh".equals(languageCode) ? updateInfo.getModifyContent() : updateInfo.getModifyContent_en();
            view.setText(info);
        }

        TextView linkView = (TextView)this.findView(R.id.update_link);
        // The link text is built from this app's package id. It is passed, with action code 2 and
        // this dialog, to a SwitchClickListener.
        String linkText = "https://www.apps.example/app/?package=" + this.getContext().getPackageName();
        if (linkView != null) {
            linkView.setText(linkText);
        }

        if (linkView != null) {
            linkView.setOnClickListener(new SwitchClickListener(linkText, 2, this));
        }

        linkView = (TextView)this.findView(R.id.update_title);
        if (linkView != null) {
            String title = this.getContext().getString(R.string.update_title);
            String versionName = updateInfo.getVersionName();
            int fileSizeKB = updateInfo.getApkSize();
            String requestSize = "";
            // apkSize is taken as kilobytes and turned into bytes, then scaled by the thresholds
            // below. For example, 20480 KB gives 20971520 bytes, which is under 1073741824, so
            // 20971520 / 1048576 prints 20.0MB. Likewise, 512 KB gives 524288 bytes and prints
            // 512.0KB.
            int fileSizeByte = fileSizeKB * 1024;
            // A size of zero or less leaves requestSize empty, so the title ends in an empty pair
            // of parentheses.
            if (fileSizeByte > 0) {
                double fileSize;
                Object[] args;
                if (fileSizeByte < 1024) {
                    args = new Object[]{(double)fileSizeByte};
                    // String.format uses the default locale, so the decimal separator follows the
                    // device's language settings.
                    requestSize = String.format("%.1fB", Arrays.copyOf(args, args.length));
                } else if (fileSizeByte < 1048576) {
                    fileSize = (double)fileSizeByte;
                    args = new Object[]{fileSize / 1024};
                    requestSize = String.format("%.1fKB", Arrays.copyOf(args, args.length));
                } else if (fileSizeByte < 1073741824) {
                    fileSize = (double)fileSizeByte;
                    args = new Object[]{fileSize / 1048576};
                    requestSize = String.format("%.1fMB", Arrays.copyOf(args, args.length));
                } else {
                    fileSize = (double)fileSizeByte;
                    args = new Object[]{fileSize / 1073741824};
                    requestSize = String.format("%.1fGB", Arrays.copyOf(args, args.length));
                }
            }

            // The result looks like title：versionName  (20.0MB), with a full-width colon and two
            // spaces before the parenthesis.
            String showInfo = title + "：" + versionName + "  (" + requestSize + ')';
            linkView.setText(showInfo);
        }

        linkView = (TextView)this.findView(R.id.update_time);
        if (linkView != null) {
            // The upload time is shown as the raw string from updateInfo, without any formatting.
            linkView.setText(updateInfo.getUploadTime());
        }

        Button sureView = (Button)this.findView(R.id.update_sure);
        if (sureView != null) {
            sureView.setOnClickListener(new UpdateClickListener(this, 0));
        }

        Button cancelView = (Button)this.findView(R.id.update_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new UpdateClickListener(this, 1));
        }

    }
}
