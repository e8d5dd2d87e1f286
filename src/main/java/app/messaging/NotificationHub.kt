/*
 * Builds a debug menu from fixed item lists and hands all the work to a BrimeDexImpl. The
 * constructor reads five services from the component and builds two item lists. It also builds an
 * enabled flow mapped from the oracle setup state and a download-and-notify helper, then passes
 * all four to the manager. Every BrimeDex member then forwards to that manager, so the lists are
 * fixed once construction ends.
 */
package app.messaging

import android.content.Context
import app.debugmenu.AppActionItem
import app.debugmenu.AppInfoCrashItem
import app.debugmenu.ClearPPHistoryItem
import app.debugmenu.ClearToSHistoryItem
import app.debugmenu.ClearUserIdentityItem
import app.debugmenu.DeleteUserItem
import app.debugmenu.ExperimentsItem
import app.debugmenu.ForcePremiumToggle
import app.debugmenu.OpenScreenItem
import app.debugmenu.OracleRefreshItem
import app.debugmenu.OracleSettingsItem
import app.debugmenu.PrivacyRequestItem
import app.brimedex.EmptySuccessCallback
import app.brimedex.OracleMeFlagReader
import app.brimedex.OracleSettingsIdAltReader
import app.brimedex.OracleSettingsIdReader
import app.brimedex.BrimeDexDownloadAndNotify
import concierge.ConciergeComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import defaults.DefaultItems
import androidx.navigation.NavController
import keyboardmenu.KeyboardMenuItem
import brimedex.BrimeDex
import brimedex.BrimeDexImpl
import brimedex.BrimeDexItem
import app.stateflow.MappedStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Secret menu whose item lists are built here and handled by [BrimeDexImpl]. */
class NotificationHub(
    navController: NavController,
    context: Context,
    ramen: ConciergeComponent,
) : BrimeDex {
    /**
     * Every BrimeDex member below delegates to this instance.
     */
    val manager: BrimeDexImpl

    init {
        // These five services are shared by several items below; oracle is also used by the
        // enabled flow and by the download helper.
        val concierge = ramen.concierge
        val oracle = ramen.oracle
        val customerSupport = ramen.customerSupport
        val monopoly = ramen.monopoly
        val legal = ramen.legal
        // KeyboardMenuItem is the only item that takes navController; both extra items are
        // appended at the end of the second list.
        val extraItems = listOf<BrimeDexItem>(
            FirebaseIdTask(context),
            KeyboardMenuItem(navController),
        )
        // This scope is passed only to BrimeDexDownloadAndNotify and uses the default
        // dispatcher.
        val scope = CoroutineScope(
            Dispatchers.Default,
        )
        // The manager receives, in order, the first list, the second list, the enabled flow and
        // the helper; which list it uses for items or pinnedItems is decided inside BrimeDexImpl.
        manager = BrimeDexImpl(
            context,
            mutableListOf<BrimeDexItem>().apply {
                // Five items come before the shared defaults; OpenScreenItem appears twice, once
                // with concierge and once with oracle and index 0.
                addAll(
                    listOf(
                        OpenScreenItem(
                            context,
                            concierge,
                        ),
                        PrivacyRequestItem(
                            context,
                            OracleSettingsIdReader(oracle),
                            OracleSettingsIdAltReader(oracle),
                            customerSupport,
                        ),
                        AppInfoCrashItem(
                            context,
                            0,
                        ),
                        AppActionItem(context, 1),
                        OpenScreenItem(
                            context,
                            oracle,
                            0,
                        ),
                    ),
                )
                // The shared default items go after the five above, so they follow them in this
                // list.
                addAll(DefaultItems.instance)
            },
            mutableListOf<BrimeDexItem>().apply {
                addAll(
                    buildList {
                        // Both history-clearing items use the legal service.
                        add(ClearToSHistoryItem(context, legal))
                        add(ClearPPHistoryItem(context, legal))
                        add(ForcePremiumToggle(context, oracle, monopoly))
                        // ExperimentsItem is added twice, once for monopoly and once for oracle.
                        add(ExperimentsItem(context, monopoly))
                        add(ExperimentsItem(context, oracle))
                        add(OpenScreenItem(context, oracle, 1))
                        add(OracleSettingsItem(context, oracle))
                        add(OracleRefreshItem(context, oracle))
                        add(ClearUserIdentityItem(context, concierge))
                        // AppActionItem appears here with 0 and 2 and in the first list with 1;
                        // AppInfoCrashItem appears here with 1 and there with 0.
                        add(AppActionItem(context, 0))
                        add(AppActionItem(context, 2))
                        add(AppInfoCrashItem(context, 1))
                        add(DeleteUserItem(context, oracle))
                    },
                )

                // The extra items go last, after the thirteen items built above, so the Firebase
                // token item and the keyboard menu item end this list.
                addAll(extraItems)
            },
            MappedStateFlow(
                oracle.safeSetup,
                OracleMeFlagReader,
            ),
            BrimeDexDownloadAndNotify(
                scope,
                EmptySuccessCallback,
                oracle,
            ),
        )
    }

    /**
     * Items, open, enabled and pinnedItems each forward straight to manager with no logic of their
     * own.
     */
    override val items: List<BrimeDexItem>
        get() = manager.items

    override fun open() {
        manager.open()
    }

    override val enabled: StateFlow<Boolean>
        get() = manager.enabled

    override val pinnedItems: List<BrimeDexItem>
        get() = manager.pinnedItems
}
