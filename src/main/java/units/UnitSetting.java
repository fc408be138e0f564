package units;

/**
 * The area unit chosen on the main screen, an index into R.array.units, shared with the drawer.
 */
public final class UnitSetting {
    public int unit;
}
