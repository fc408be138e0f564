// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the data of an ad request.
package adclient;

/** What an ad request asks for; the stand-in asks for nothing in particular. */
public final class RequestData {
}
