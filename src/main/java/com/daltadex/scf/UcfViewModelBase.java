/*
 * Base of every view-model front of the core. A front is released when the user signs out:
 * UcfViewModels calls ucfSignOut on each live front, and a front that holds native state overrides
 * it to unregister its callback and destroy its native side.
 */
package com.daltadex.scf;

public abstract class UcfViewModelBase
{
    /** Releases the front at sign-out; fronts without native state have nothing to do. */
    public void ucfSignOut()
    {
    }
}
