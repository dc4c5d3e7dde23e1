/*
 * The signed-in user's profile and presence, from the core. The profile LiveData holds what the
 * core says now; setting do not disturb or a new display name hands the choice to the core and
 * reads the profile again.
 */
package com.daltadex.teams.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.DndOption
import com.daltadex.scf.commonhead.models.ECommUserType
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.scf.commonhead.viewmodels.IProfileViewModel

/** The warning the core gives when do not disturb needs the calling service's own settings. */
data class BwxDndWarning(val warningTitle: String, val warningMessage: String, val buttonTitle: String)

class ProfileViewModel(val scfProfileViewModel: IProfileViewModel) : ViewModel() {

    private val profileData = MutableLiveData<Profile?>(scfProfileViewModel.profile)

    val profile: LiveData<Profile?>
        get() = profileData

    /** The profile as the core has it now. */
    val profileValue: Profile
        get() = scfProfileViewModel.profile ?: Profile()

    /** Shows the user as busy for [option]'s period ([period] seconds for a custom end), or not. */
    fun setBusyStatus(option: DndOption, period: Long) {
        scfProfileViewModel.setBusyStatus(option, period)
        profileData.value = scfProfileViewModel.profile
    }

    /** Turns do not disturb on for [option]'s period ([period] seconds for a custom end), or off. */
    fun setDndStatus(option: DndOption, period: Long = 0) {
        scfProfileViewModel.setDndStatus(option, period)
        profileData.value = scfProfileViewModel.profile
    }

    /** Whether the user signed up on their own (a free or paid plan) rather than through an organisation. */
    val isConsumerUser: Boolean
        get() = scfProfileViewModel.profile?.eCommUserInfo?.userType.let { it != null && it != ECommUserType.Unknown }

    /** Renames the user in the core and reads the profile again. */
    fun setSelfDisplayName(name: String) {
        scfProfileViewModel.setSelfDisplayName(name)
        profileData.value = scfProfileViewModel.profile
    }
}
