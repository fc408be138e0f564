/*
 * Mirrors the direct Chip children of one ChipGroup into a ChipGroupSelection as they are added
 * and removed. On add, a chip gets an id if it has none, is stored by id, is recorded as checked
 * if it already is, and is wired so its later check changes reach the selection. On remove, the
 * chip is unwired and its id is dropped from both the id map and the checked set. The forwarded
 * listener is then called, so it sees each chip only after the selection is updated.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;

import selection.ChipGroupSelection;

import androidx.core.view.ViewCompat;

/**
 * Keeps this listener's selection in step with the group's Chip children. It then forwards every
 * event, chip or not, to originalListener.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * May be null, in which case events stop here; it is read on each event, so it can be set or
     * replaced after construction.
     */
    public ViewGroup.OnHierarchyChangeListener originalListener;
    public final ChipGroup chipGroup;
    /**
     * Owned by this listener and keyed by view id, so every tracked chip must have a real id
     * before it is stored.
     */
    public final ChipGroupSelection selection = new ChipGroupSelection();

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Bookkeeping needs both conditions: a child of another parent, or a non-Chip child of
        // this group, skips straight to forwarding.
        if (parent == this.chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID; a generated id gives the chip a key in itemsById, so two id-less
            // chips do not collide on -1.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            Chip chip = (Chip) child;
            ChipGroupSelection selection = this.selection;
            ((Map) selection.itemsById).put(chip.getId(), chip);
            // A chip added already checked goes through check so it is in the checked set from the
            // start, not only after its next toggle.
            if (chip.isChecked()) {
                selection.check(chip);
            }
            // The selection then follows the chip's own check changes.
            chip.setInternalOnCheckedChangeListener(selection);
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
            ChipGroupSelection selection = this.selection;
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
