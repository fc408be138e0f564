// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the mapping of a request into the form the client takes.
package shape;

import android.content.Context;

import adclient.RequestData;

/** Turns request data into what the client loads; the stand-in hands the data on unchanged. */
public final class RequestMapper {
    private RequestMapper() {
    }

    public static RequestData map(Context context, RequestData data) {
        return data;
    }
}
