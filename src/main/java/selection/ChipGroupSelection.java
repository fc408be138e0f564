package selection;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A chip group's chips by id and the ids of the checked ones; follows each chip's check changes.
 */
public final class ChipGroupSelection implements MaterialCheckable.OnCheckedChangeListener<Chip> {
    public final Map<Integer, Chip> itemsById = new HashMap<>();
    public final Set<Integer> checkedIds = new HashSet<>();

    /** Records the chip as checked and checks it if it is not. */
    public void check(Chip chip) {
        checkedIds.add(chip.getId());
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        if (isChecked) {
            check(chip);
        } else {
            checkedIds.remove(chip.getId());
        }
    }
}
