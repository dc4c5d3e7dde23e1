/*
 * Stands in for the app store's billing service (not rebuilt): asked whether an account bought the
 * app's subscription in the store, it answers unpaid, whatever the account. The settings drawer's
 * subscription row says so; its tap still opens the store's subscription page.
 */
package com.daltadex.stubs;

public final class StoreBilling {
    private StoreBilling() {}

    /** Whether the account holds a paid subscription bought in the app: never, here. */
    public static boolean hasPaidSubscription(String account) {
        return false;
    }
}
