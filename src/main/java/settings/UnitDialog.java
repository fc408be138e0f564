/*
 * Shows the strings of R.array.units in a plain list once the dialog is created; tapping a row
 * passes that row's position, which is the unit's index in the array, to the listener and then
 * closes the dialog.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garlelor.area.R;

import appcompat.BaseDialog;
import drawer.UnitSelectionListener;

/**
 * Lists the area units of R.array.units; a tap hands the unit's index to the listener and closes.
 */
public final class UnitDialog extends BaseDialog {
    public UnitSelectionListener listener;

    public UnitDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.unit_dialog);
        ListView list = (ListView) findView(R.id.unit_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getContext().getResources().getStringArray(R.array.units)));
        // The listener is a public field set from outside; with none set, a tap only closes the
        // dialog.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onUnitSelected(position);
            }
            closeDialog();
        });
    }
}
