/*
 * Sets up the view-model fronts that the create functions of ViewModelModule.kt construct: the core
 * makes the native view model of the front's kind and the front keeps its handle, so that its
 * guarded calls reach the native side. Each front set up is added to UcfViewModels, which releases
 * the live ones at sign-out.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.CoreFramework;
import com.daltadex.scf.UcfViewModels;

public final class AndroidViewModelFactory
{
    private AndroidViewModelFactory()
    {
    }

    public static void createOnboardingViewModel(CoreFramework cf, IOnboardingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "OnboardingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    private static native long createViewModelNative(CoreFramework cf, String kind, Object options);
}
