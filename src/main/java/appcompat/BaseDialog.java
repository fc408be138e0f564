package appcompat;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The AppCompat dialog base of the app's dialogs: a content layout, view lookup and closing.
 */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void setContentLayout(int layoutRes) {
        setContentView(layoutRes);
    }

    public final View findView(int id) {
        return findViewById(id);
    }

    public final void closeDialog() {
        dismiss();
    }
}
