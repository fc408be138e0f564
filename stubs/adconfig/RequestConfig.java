// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the request configuration.
package adconfig;

/** The request configuration; -1 in both fields means none was set. */
public final class RequestConfig {
    public int mode = -1;
    public int level = -1;
}
