// Stand-in for the location SDK's LocationClientOption (com.baidu.location); no registry serves the SDK.
package com.baidu.location;

/**
 * What a LocationClient is asked for. The stand-in always listens to the GPS provider, so these
 * settings are only kept.
 */
public class LocationClientOption {
    public enum BDLocationPurpose {
        Transport
    }

    private BDLocationPurpose purpose;
    private boolean needAddress;
    private boolean needNewVersionRgc;
    private boolean openGnss;

    public void setLocationPurpose(BDLocationPurpose purpose) {
        this.purpose = purpose;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }
}
