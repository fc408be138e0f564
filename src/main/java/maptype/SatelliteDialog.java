package maptype;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import settings.PreferenceFlags;
import com.garlelor.area.R;

import app.area.SwitchClickListener;
import appcompat.BaseDialog;
import state.SatelliteState;

/**
 * Asks for the map type, normal or satellite, starting from the stored "satellite_map"; confirming
 * hands the choice to SwitchClickListener with the listener that names the host screen.
 */
public final class SatelliteDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public DialogModel listener;

    public SatelliteDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.satellite_dialog);
        SatelliteState state = new SatelliteState();
        state.satellite = PreferenceFlags.isOn(getContext(), "satellite_map");
        RadioGroup group = (RadioGroup) findView(R.id.map_type_group);
        group.check(state.satellite ? R.id.map_type_satellite : R.id.map_type_normal);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> state.satellite = checkedId == R.id.map_type_satellite);
        findView(R.id.dialog_positive).setOnClickListener(new SwitchClickListener(this, 1, state));
        findView(R.id.dialog_negative).setOnClickListener(view -> closeDialog());
    }
}
