/*
 * The interstitial ad implementation for one ad id, registered by ADImplementCollection under that id. The
 * ad network that would show it is a service and is not part of this library.
 */
package impl;

public final class InterAdImpl {
    public final String adId;

    public InterAdImpl(String adId) {
        this.adId = adId;
    }
}
