package maptype;

/**
 * What a SatelliteDialog hands its choice to: the listener naming the host screen.
 */
public interface DialogModel {
}
