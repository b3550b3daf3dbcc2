/*
 * The banner ad implementation for one ad id, registered by ADImplementCollection under that id. The
 * ad network that would show it is a service and is not part of this library.
 */
package impl;

public final class BannerAdImpl {
    public final String adId;

    public BannerAdImpl(String adId) {
        this.adId = adId;
    }
}
