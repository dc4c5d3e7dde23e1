/*
 * The phone service sign-in, as the phone service settings page shows it: which step the core
 * asks for (the discovery server's address and domain, the user's credentials, or the account's
 * information once signed in) and each step's model. The page's entries go to the core, and when
 * the core tells that the sign-in changed, every step is read again and published through
 * LiveData. The administrator may set the phone service's domain and the user's credentials
 * through the app configuration; the page then shows those.
 */
package com.daltadex.teams.ui.settings.ucpreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.UCAccountInformationModel
import com.daltadex.scf.commonhead.models.UCAccountLoginModel
import com.daltadex.scf.commonhead.models.UCAccountLoginPreferencesToShow
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModel
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModelCallback
import com.daltadex.teams.security.AppConfig

class UCAccountPreferencesViewModel(
    private val scfUCAccountPreferencesViewModel: IUCAccountPreferencesViewModel
) : ViewModel(), IUCAccountPreferencesViewModelCallback {

    private val loginPreferencesToShowData = MutableLiveData<UCAccountLoginPreferencesToShow>()
    private val serviceDiscoveryModelData = MutableLiveData<UCAccountServiceDiscoveryModel>()
    private val loginModelData = MutableLiveData<UCAccountLoginModel>()
    private val informationModelData = MutableLiveData<UCAccountInformationModel>()

    init {
        scfUCAccountPreferencesViewModel.register(this)
        // The current step and models are published at once, so a page shows them from its start.
        onUCAccountPreferencesChanged()
    }

    val uCAccountLoginPreferencesToShow: UCAccountLoginPreferencesToShow?
        get() = scfUCAccountPreferencesViewModel.ucAccountLoginPreferencesToShow
    val ucAccountLoginPreferencesToShowLiveData: LiveData<UCAccountLoginPreferencesToShow> get() = loginPreferencesToShowData

    val uCAccountServiceDiscoveryModel: UCAccountServiceDiscoveryModel
        get() = scfUCAccountPreferencesViewModel.ucAccountServiceDiscoveryModel ?: UCAccountServiceDiscoveryModel()
    val ucAccountServiceDiscoveryModelLiveData: LiveData<UCAccountServiceDiscoveryModel> get() = serviceDiscoveryModelData

    val uCAccountLoginModel: UCAccountLoginModel
        get() = scfUCAccountPreferencesViewModel.ucAccountLoginModel ?: UCAccountLoginModel()
    val ucAccountLoginModelLiveData: LiveData<UCAccountLoginModel> get() = loginModelData

    val uCAccountInformationModel: UCAccountInformationModel
        get() = scfUCAccountPreferencesViewModel.ucAccountInformationModel ?: UCAccountInformationModel()
    val ucAccountInformationModelLiveData: LiveData<UCAccountInformationModel> get() = informationModelData

    fun setManualUDSServerAndUCDomain(server: String, domain: String) =
        scfUCAccountPreferencesViewModel.setManualUDSServerAndUCDomain(server, domain)

    fun loginWithUserNamePassword(username: String, password: String) =
        scfUCAccountPreferencesViewModel.setUCAccountCredentials(username, password)

    /** Whether the administrator set the phone service's configuration (its domain). */
    fun isMobileCucmMdmConfigEnabled(): Boolean = AppConfig.getVoiceServicesDomain().isNotEmpty()

    fun performRecovery(action: UCConnectionRecoveryAction): Boolean =
        scfUCAccountPreferencesViewModel.performRecoveryAction(action)

    override fun onUCAccountPreferencesChanged() {
        serviceDiscoveryModelData.postValue(uCAccountServiceDiscoveryModel)
        loginModelData.postValue(uCAccountLoginModel)
        informationModelData.postValue(uCAccountInformationModel)
        uCAccountLoginPreferencesToShow?.let { loginPreferencesToShowData.postValue(it) }
    }

    override fun onCleared() {
        scfUCAccountPreferencesViewModel.unregister()
    }
}
