package app.main;

import android.content.Intent;
import android.view.View;

import com.garlelor.area.MainActivity;
import com.garlelor.area.activity.DetourActivity;
import com.garlelor.area.activity.HandActivity;

/**
 * The main screen's two buttons: 0 opens DetourActivity (walk around a field), 1 HandActivity
 * (place the corners by hand).
 */
public final class ButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class<?> target = kind == 0 ? DetourActivity.class : HandActivity.class;
        activity.startActivity(new Intent(activity, target));
    }
}
