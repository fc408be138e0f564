// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): an ad request.
package adconfig;

import adclient.RequestData;

import builder.RequestBuilder;

/** An ad request made by a RequestBuilder. */
public final class LoadRequest {
    public final RequestData data;

    public LoadRequest(RequestBuilder builder) {
        this.data = new RequestData();
    }
}
