/*
 * A themed two-button dialog that shows the title, message and positive label stored in its public
 * fields, and can hide the negative button. updateViews copies those fields into the views.
 * onCreate inflates the layout, looks up the four views, fills them, and gives the positive and
 * negative buttons a CustomDialogClickListener with type codes 0 and 1. Those listeners report
 * clicks to the optional listener field. show() runs updateViews again after super.show(), so a
 * caller can change the fields and call show() again to refresh a dialog that already exists.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.garlelor.area.R;

import appcompat.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDialog extends BaseDialog {
    public CustomDialogListener listener;
    public String titleText;
    public String messageText;
    public String positiveText;
    public boolean hideNegative;
    public TextView titleView;
    public TextView messageView;
    public AppCompatButton negativeButton;
    public AppCompatButton positiveButton;

    /**
     * The Kotlin check throws if context is null, though the super constructor has already run by
     * then.
     */
    public CustomDialog(Context context) {
        super(context, R.style.customDialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.dialog_custom_layout);
        titleView = (TextView) findView(R.id.dialog_title);
        messageView = (TextView) findView(R.id.dialog_message);
        negativeButton = (AppCompatButton) findView(R.id.dialog_negative);
        positiveButton = (AppCompatButton) findView(R.id.dialog_positive);
        // Views are filled before the click listeners are attached, so any fields set before the
        // first show() take effect here.
        updateViews();
        View view = positiveButton;
        if (view != null) {
            view.setOnClickListener(new CustomDialogClickListener(this, 0));
        }
        View view2 = negativeButton;
        if (view2 != null) {
            view2.setOnClickListener(new CustomDialogClickListener(this, 1));
        }
    }


    @Override
    public final void show() {
        // On the first show, Android runs onCreate inside super.show(), so updateViews runs twice;
        // on later shows this is the only refresh.
        super.show();
        updateViews();
    }

    /**
     * Every view access is null-checked, so calling this before onCreate has found the views does
     * nothing instead of throwing.
     */
    public final void updateViews() {
        // A null or empty title hides the title view as GONE, so it keeps no space; a non-empty
        // title sets the text and makes the view visible again.
        if (!TextUtils.isEmpty(titleText)) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(titleText);
            }

            TextView textView2 = titleView;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView3 = titleView;
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
        }
        // A null or empty message leaves whatever text the message view already shows.
        if (!TextUtils.isEmpty(messageText) && (messageView != null)) {
            messageView.setText(messageText);
        }
        // Without a positiveText, the positive button falls back to the action_confirm string
        // resource.
        if (!TextUtils.isEmpty(positiveText)) {
            TextView textView = positiveButton;
            if (textView != null) {
                textView.setText(positiveText);
            }
        } else {

            TextView textView2 = positiveButton;
            if (textView2 != null) {
                String positive = getContext().getResources().getString(R.string.action_confirm);
                textView2.setText(positive);
            }
        }

        if (!TextUtils.isEmpty(null)) {
            TextView textView3 = negativeButton;
            if (textView3 != null) {
                textView3.setText(null);
            }
        } else {
            TextView textView4 = this.negativeButton;
            if (textView4 != null) {
                String text = getContext().getResources().getString(R.string.action_cancel);
                textView4.setText(text);
            }
        }
        // hideNegative is applied again on every refresh, so clearing it and calling show() brings
        // the negative button back.
        if (hideNegative) {
            View view = this.negativeButton;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View view2 = this.negativeButton;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
    }
}
