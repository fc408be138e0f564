package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;

import selection.ChipGroupSelection;

import views.ViewIdGenerator;

/**
 * Keeps the group's selection (chipGroup.h) in step with its Chip children. It then forwards every
 * event, chip or not, to originalListener.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener originalListener;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID. Chips need a unique id because the selection map and the checked
            // set are keyed by it.
            if (child.getId() == -1) {
                child.setId(ViewIdGenerator.generate());
            }
            Chip chip = (Chip) child;
            ChipGroupSelection selection = this.chipGroup.h;
            ((Map) selection.itemsById).put(chip.getId(), chip);
            // A chip added already checked is recorded as checked immediately.
            if (chip.isChecked()) {
                selection.check(chip);
            }
            // Kind 1 carries the selection as payload.
            chip.setInternalOnCheckedChangeListener(new MenuItemHandler(1, selection));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            int id = child.getId();
            ChipGroupSelection selection = chipGroup.h;
            ((Chip) child).setInternalOnCheckedChangeListener(null);
            ((Map) selection.itemsById).remove(Integer.valueOf(id));
            ((Set) selection.checkedIds).remove(id);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
