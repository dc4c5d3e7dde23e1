/*
 * The health checker, opened from the help screen's health check row and from the phone service's
 * recovery action. Start has the core run its checks of the services the app uses; while they run
 * the button reads Testing and is disabled. The checks show grouped by service, one collapsible row
 * a service with a mark per check (ExpandableHealthCheckItem), and once a run ends a line says
 * whether all passed or how many failed. The core tells of each change through the callback. The
 * screen keeps its checker over a turn of the device, so a run and its results stay; each visit
 * starts with a new one.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.HealthCheckItem
import com.daltadex.scf.commonhead.viewmodels.IServiceHealthCheckerViewModel
import com.daltadex.scf.commonhead.viewmodels.IServiceHealthCheckerViewModelCallback
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class HealthCheckerFragment : BaseFragment() {
    /** Holds the core's checker for the screen, so that it outlives the fragment made again on a turn. */
    class Checker(val viewModel: IServiceHealthCheckerViewModel) : ViewModel()

    private val checker: Checker by viewModel()
    private val healthCheckerViewModel: IServiceHealthCheckerViewModel get() = checker.viewModel

    /** One service's checks, under the service's name as the core gives it. */
    class HealthCheckGroup(val title: String, val items: List<HealthCheckItem>)

    /** The names shown for the services the core names; another service shows as the core names it. */
    val serviceNames: Map<String, Int> = mapOf(
        "network" to R.string.health_check_service_network,
        "messaging" to R.string.health_check_service_messaging,
        "calling" to R.string.health_check_service_calling,
    )

    private var checks by mutableStateOf(listOf<HealthCheckItem>())
    private var inProgress by mutableStateOf(false)

    private val callback = object : IServiceHealthCheckerViewModelCallback {
        override fun onHealthCheckUpdated() = refresh()
    }

    private fun refresh() {
        checks = healthCheckerViewModel.healthCheckItems
        inProgress = healthCheckerViewModel.isHealthCheckInProgress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        healthCheckerViewModel.register(callback)
        refresh()
    }

    override fun onDestroy() {
        healthCheckerViewModel.unregister()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    BaseSettingsScaffold(
                        title = stringResource(R.string.health_checker),
                        fragment = "HealthChecker",
                        navigationAction = { handleBackNavigation() }
                    ) { padding ->
                        // Keyed by the group's position, which stays while the same services are checked.
                        val expandedStates = remember { mutableStateMapOf<Int, Boolean>() }
                        val groups = checks.groupBy { it.service }.map { (service, items) -> HealthCheckGroup(service, items) }
                        LazyColumn(modifier = Modifier.padding(padding)) {
                            item {
                                WebexButton.PrimaryButton(
                                    onClick = { healthCheckerViewModel.startHealthCheck() },
                                    modifier = Modifier.padding(16.dp),
                                    text = stringResource(if (inProgress) R.string.testing else R.string.start),
                                    enabled = !inProgress
                                )
                                val failed = checks.count { it.isSuccess == false }
                                if (!inProgress && checks.isNotEmpty()) {
                                    WebexListItem.StandardListItem(
                                        title = if (failed == 0) stringResource(R.string.health_check_all_passed)
                                        else stringResource(R.string.health_check_failed, failed, checks.size)
                                    )
                                }
                            }
                            items(groups.size) { index ->
                                with(ExpandableHealthCheckItem(index, expandedStates, groups[index], this@HealthCheckerFragment)) { content() }
                            }
                        }
                    }
                }
            }
        }

    /** One check: what was checked, and the core's word on the result (empty until it has run). */
    @Composable
    fun HealthCheckListItem(item: HealthCheckItem) {
        WebexListItem.StandardListItem(title = item.name, subTitle = item.result)
    }
}
