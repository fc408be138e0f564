// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): a show error.
package admob;

/** Why a show failed (the stand-in's shows never fail). */
public final class AdShowError {
}
