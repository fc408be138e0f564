// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its adapter factory / ad listener.
package com.google.android.gms.internal.ads;

/** The mediation adapter source handed to the SDK; the stand-in loads no adapters. */
public final class bl {
}
