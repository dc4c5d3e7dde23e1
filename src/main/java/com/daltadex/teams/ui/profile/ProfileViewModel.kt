/*
 * The signed-in user's profile and presence, from the core. The profile LiveData holds what the
 * core says now; setting do not disturb or a new display name hands the choice to the core and
 * reads the profile again. The custom status editor's text and "clear after" choice are held here
 * until saved, and then handed to the core with the moment the status clears. The away status
 * choices are read from the core once and again after each change the user makes.
 */
package com.daltadex.teams.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AwayStatusSelectedOptions
import com.daltadex.scf.commonhead.models.CustomStatusDurationPreset
import com.daltadex.scf.commonhead.models.DndOption
import com.daltadex.scf.commonhead.models.ECommUserType
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.scf.commonhead.viewmodels.IProfileViewModel

/** The warning the core gives when do not disturb needs the calling service's own settings. */
data class BwxDndWarning(val warningTitle: String, val warningMessage: String, val buttonTitle: String)

/** A "clear after" choice: its preset, the moment it ends for Custom (epoch millis, else 0) and its text. */
data class CustomStatusClearTime(val option: CustomStatusDurationPreset, val timeStamp: Long, val text: String)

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

    /** Hands the core the picture at [filePath] as the user's new avatar. */
    fun setSelfAvatar(filePath: String) {
        scfProfileViewModel.setSelfAvatar(filePath)
    }

    private var customStatusText = ""
    private val selectedDurationPreset = MutableLiveData<CustomStatusClearTime>()

    /** The "clear after" choice picked in the custom status editor. */
    val currentSelectedDurationPresetLiveData: LiveData<CustomStatusClearTime>
        get() = selectedDurationPreset

    /** The "clear after" choices the core offers. */
    val presetList: List<CustomStatusClearTime>
        get() = profileValue.customStatusDialog.durationMenuItems.map { CustomStatusClearTime(it.option, 0, it.text) }

    fun customStatusHint(): String = profileValue.customStatusDialog.hint

    fun customStatusListHeader(): String = profileValue.customStatusDialog.listHeader

    /** Starts an edit from the status now set and its "clear after" choice. */
    fun startCustomStatusEdit() {
        val dialog = profileValue.customStatusDialog
        customStatusText = profileValue.customStatus
        val preset = presetList.firstOrNull { it.option == dialog.selectedDurationPreset } ?: presetList.firstOrNull()
        selectedDurationPreset.value = preset?.copy(timeStamp = if (preset.option == CustomStatusDurationPreset.Custom) dialog.expiryTime else 0)
    }

    /** Holds [text] as the status to save. */
    fun setCustomStatus(text: String) {
        customStatusText = text
    }

    fun setDurationPreset(preset: CustomStatusClearTime) {
        selectedDurationPreset.value = preset
    }

    /** The latest moment a custom "clear after" may pick (epoch millis). */
    fun getStatusMaxDurationInMillis(): Long =
        System.currentTimeMillis() + profileValue.customStatusDialog.maxDurationSeconds * 1000

    /** Takes a picked end [timeStamp] as the Custom choice when it lies within the allowed span. */
    fun validateInputTimeStamp(timeStamp: Long) {
        if (timeStamp > System.currentTimeMillis() && timeStamp <= getStatusMaxDurationInMillis()) {
            val custom = presetList.firstOrNull { it.option == CustomStatusDurationPreset.Custom }
            selectedDurationPreset.value = CustomStatusClearTime(CustomStatusDurationPreset.Custom, timeStamp, custom?.text ?: "")
        }
    }

    /** Hands the held status and its "clear after" choice to the core and reads the profile again. */
    fun saveCustomStatus() {
        val preset = selectedDurationPreset.value
        scfProfileViewModel.setCustomStatus(customStatusText, preset?.option ?: CustomStatusDurationPreset.DoNotClear, preset?.timeStamp ?: 0)
        profileData.value = scfProfileViewModel.profile
    }

    fun clearCustomStatus() {
        scfProfileViewModel.clearCustomStatus()
        profileData.value = scfProfileViewModel.profile
    }

    private val awayOptions by lazy { MutableLiveData<AwayStatusSelectedOptions?>(scfProfileViewModel.awayStatusSelectedOptions) }

    /** The user's away status choices, sent again after each change. */
    val awayStatusSelectedOptionsLiveData: LiveData<AwayStatusSelectedOptions?>
        get() = awayOptions

    val awayStatusSelectedOptions: AwayStatusSelectedOptions?
        get() = awayOptions.value

    /** Hands the away status choices to the core ([save]: kept on the service) and reads them back. */
    fun setAwayStatusSelectedOptions(options: AwayStatusSelectedOptions, save: Boolean) {
        scfProfileViewModel.setAwayStatusSelectedOptions(options, save)
        awayOptions.value = scfProfileViewModel.awayStatusSelectedOptions
    }

    /** Reads the choices again once a number to send calls to was added. */
    fun updateRoutingOptions() {
        awayOptions.value = scfProfileViewModel.awayStatusSelectedOptions
    }
}
