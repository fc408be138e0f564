package app.main;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.garlelor.area.MainActivity;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetailActivity;
import com.google.gson.Gson;

import app.dialog.CustomDialog;
import app.dialog.CustomDialogListener;
import app.record.MapRecord;
import app.record.RecordDao;

/**
 * Taps on the main screen's records: a tap opens DetailActivity with the record as JSON in the
 * "record" extra; a long press asks in a CustomDialog and deletes the record on confirmation.
 */
public final class ItemListener implements OnItemClickListener, OnItemLongClickListener {
    public final MainActivity activity;

    public ItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MapRecord record = (MapRecord) adapter.getData().get(position);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("record", new Gson().toJson(record));
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MapRecord record = (MapRecord) adapter.getData().get(position);
        CustomDialog dialog = new CustomDialog(activity);
        dialog.titleText = activity.getString(R.string.delete_record);
        dialog.messageText = activity.getString(R.string.delete_record_tip);
        dialog.listener = new CustomDialogListener() {
            // The positive button reports onCancel: it deletes; the list follows the table.
            @Override
            public void onCancel(CustomDialog d) {
                ((RecordDao) activity.modelHolder.getValue()).delete(record);
                d.closeDialog();
            }

            @Override
            public void onConfirm(CustomDialog d) {
                d.closeDialog();
            }
        };
        dialog.show();
        return true;
    }
}
