// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): a load error.
package admob;

/** Why a load failed (the stand-in's loads never fail). */
public final class AdLoadError {
}
