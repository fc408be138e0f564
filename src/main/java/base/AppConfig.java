package base;

/**
 * App-wide settings read by the map screens: mapStyle 2 turns the custom map style file on.
 */
public final class AppConfig {
    public static int mapStyle;

    private AppConfig() {
    }
}
