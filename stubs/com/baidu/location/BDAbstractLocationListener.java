// Stand-in for the location SDK's BDAbstractLocationListener (com.baidu.location); no registry serves the SDK.
package com.baidu.location;

/** Receives each fix of a started LocationClient on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
