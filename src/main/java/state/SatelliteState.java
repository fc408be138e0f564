package state;

/**
 * A switch state shared between a screen and its dialog: the night mode of the drawer, or the map
 * type chosen in SatelliteDialog.
 */
public final class SatelliteState {
    public boolean enabled;
    public boolean satellite;
}
