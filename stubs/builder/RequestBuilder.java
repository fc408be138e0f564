// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the ad request builder.
package builder;

/** Builds an ad request; kind is the builder variant the caller picks. */
public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
