/*
 * Bottom-style permission prompt whose title and info text come from public fields set by the
 * caller. onCreate inflates dialog_permission_layout, binds the two buttons and text views, and
 * fills them. It then wires each button to a PermissionClickListener, 0 for positive and 1 for
 * negative. The listener reads the holder field, so holder should be set before a click.
 */
package app.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.garlelor.area.R;
import com.garlelor.area.activity.HandActivity;

import app.area.PermissionDialogHandler;

public final class PermissionDialog extends AlertDialog {
    /**
     * Always true. updateContent passes it to setCancelable, so the back key can cancel the
     * dialog.
     */
    public final boolean cancelable = true;
    public PermissionDialogHandler holder;
    public String info;
    public Button negativeButton;
    public Button positiveButton;
    public String title;
    public TextView titleView;
    public TextView infoView;

    public PermissionDialog(HandActivity activity) {
        super(activity, R.style.bottomDialog);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.setContentView(R.layout.dialog_permission_layout);
        this.positiveButton = (Button)this.findViewById(R.id.perm_d_pos);
        this.negativeButton = (Button)this.findViewById(R.id.perm_d_neg);
        this.titleView = (TextView)this.findViewById(R.id.perm_d_title);
        this.infoView = (TextView)this.findViewById(R.id.perm_d_info);
        this.updateContent();
        Button btn = this.positiveButton;
        if (btn != null) {
            btn.setOnClickListener(new PermissionClickListener(this, 0));
        }

        btn = this.negativeButton;
        if (btn != null) {
            btn.setOnClickListener(new PermissionClickListener(this, 1));
        }
    }

    @Override
    public final void show() {
        // Content is refilled after show, so a title or info assigned after the views were created
        // also appears.
        super.show();
        this.updateContent();
    }

    public final void updateContent() {
        String text = this.title;
        // A null title or info leaves the layout's text in place; only non-null values overwrite
        // it.
        if (text != null) {
            TextView view = this.titleView;
            if (view != null) {
                view.setText(text);
            }
        }

        text = this.info;
        if (text != null) {
            TextView view = this.infoView;
            if (view != null) {
                view.setText(text);
            }
        }

        boolean isCancelable = this.cancelable;
        this.setCancelable(isCancelable);
    }
}
