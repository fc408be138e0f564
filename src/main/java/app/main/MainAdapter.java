package app.main;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlelor.area.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.record.MapRecord;
import units.AreaFormatter;

/**
 * The main screen's list of saved records: snapshot, area in the chosen unit, address and time.
 */
public final class MainAdapter extends BaseQuickAdapter<MapRecord, BaseViewHolder> {
    /** The index into R.array.units that areas are shown in. */
    public int unit;

    public MainAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, MapRecord item) {
        holder.setImageBitmap(R.id.record_image, BitmapFactory.decodeFile(item.imagePath));
        holder.setText(R.id.record_area, AreaFormatter.formatArea(getContext(), unit, item.area));
        holder.setText(R.id.record_address, item.address);
        holder.setText(R.id.record_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.time)));
    }
}
