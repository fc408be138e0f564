/*
 * Shows a confirm dialog with an optional title, a message, positive and negative buttons and a
 * "no tip" checkbox, using the customDialog style. Callers set title, message and positiveText on
 * the public fields. onCreate binds the views from the no_tip_dialog layout, and updateViews
 * copies those fields into them; show runs updateViews again so values set after creation also
 * appear. The two buttons and the checkbox each get a NotificationSettingsClickListener that holds
 * this dialog and its own action code: 0 for positive, 1 for negative, 2 for the checkbox.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.garlelor.area.R;

import appcompat.BaseDialog;

import app.area.ActivityHolder;

public final class NoTipDialog extends BaseDialog {
    public TextView titleView;
    public TextView messageView;
    public AppCompatButton negativeButton;
    public AppCompatButton positiveButton;

    public CheckBox noTipCheckBox;
    public ActivityHolder listener;
    public String message;
    public String positiveText;
    public String title;

    public NoTipDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentLayout(R.layout.no_tip_dialog);
        this.titleView = (TextView)this.findView(R.id.dialog_title);
        this.messageView = (TextView)this.findView(R.id.dialog_message);
        this.negativeButton = (AppCompatButton)this.findView(R.id.dialog_negative);
        this.positiveButton = (AppCompatButton)this.findView(R.id.dialog_positive);
        this.noTipCheckBox = (CheckBox)this.findView(R.id.no_tip);
        // Views are filled before the listeners are attached. Each view is null-checked before
        // use, so a layout without one of these ids simply skips that view.
        this.updateViews();
        View view = this.positiveButton;
        if (view != null) {
            view.setOnClickListener(new NotificationSettingsClickListener(this, 0));
        }
        view = this.negativeButton;
        if (view != null) {
            view.setOnClickListener(new NotificationSettingsClickListener(this, 1));
        }
        view = this.noTipCheckBox;
        if (view != null) {
            view.setOnClickListener(new NotificationSettingsClickListener(this, 2));
        }
    }

    @Override
    public final void show() {
        super.show();
        this.updateViews();
    }

    public final void updateViews() {
        TextView textView;
        // A null or empty title hides the title view with GONE, so it takes no space. A non-empty
        // title sets the text and makes the view visible again.
        if (!TextUtils.isEmpty(this.title)) {
            textView = this.titleView;
            if (textView != null) {
                textView.setText(this.title);
            }

            textView = this.titleView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView = this.titleView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        // An empty message leaves the message view unchanged, so text from the layout or from an
        // earlier call stays.
        if (!TextUtils.isEmpty(this.message)) {
            textView = this.messageView;
            if (textView != null) {
                textView.setText(this.message);
            }
        }

        AppCompatButton button;
        // If positiveText is empty, the button falls back to the action_confirm string.
        if (!TextUtils.isEmpty(this.positiveText)) {
            button = this.positiveButton;
            if (button != null) {
                button.setText(this.positiveText);
            }
        } else {
            button = this.positiveButton;
            if (button != null) {
                button.setText(this.getContext().getResources().getString(R.string.action_confirm));
            }
        }

        // isEmpty(null) is true, so the negative button always gets the action_cancel string and
        // is then made visible.
        if (!TextUtils.isEmpty(null)) {
            button = this.negativeButton;
            if (button != null) {
                button.setText(null);
            }
        } else {
            button = this.negativeButton;
            if (button != null) {
                button.setText(this.getContext().getResources().getString(R.string.action_cancel));
            }
        }

        button = this.negativeButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }

    }
}
