// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the parcel carrying the request configuration.
package adsclient;

import adconfig.RequestConfig;

/** The request configuration as it goes to the ad service. */
public final class RequestConfigSetter {
    public final RequestConfig config;

    public RequestConfigSetter(RequestConfig config) {
        this.config = config;
    }
}
