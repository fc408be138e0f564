package app.main;

import com.garlelor.area.MainActivity;

import java.util.List;

import app.record.MapRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import units.UnitSetting;

/**
 * Hands each new list of records to the main screen's adapter, shown in the chosen unit.
 */
public final class UnitObserver implements Function1<List<MapRecord>, Unit> {
    public final MainActivity activity;
    public final UnitSetting unitSetting;

    public UnitObserver(MainActivity activity, UnitSetting unitSetting) {
        this.activity = activity;
        this.unitSetting = unitSetting;
    }

    @Override
    public Unit invoke(List<MapRecord> records) {
        activity.adapter.unit = unitSetting.unit;
        activity.adapter.setList(records);
        return Unit.INSTANCE;
    }
}
