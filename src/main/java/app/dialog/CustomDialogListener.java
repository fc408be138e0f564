/*
 * Pair of callbacks through which CustomDialog reports button clicks, each passing the dialog
 * itself.
 */
package app.dialog;

public interface CustomDialogListener {
    void onConfirm(CustomDialog dialog);

    void onCancel(CustomDialog dialog);
}
