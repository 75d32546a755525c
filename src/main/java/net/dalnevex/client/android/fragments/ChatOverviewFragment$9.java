/*
 * Holds lookup tables that turn enum ordinals into small case numbers for switch-style code in
 * ChatOverviewFragment and its helper classes. The tab table maps ALL, FAVORITES, GROUPS and
 * CHANNELS to 1 through 4, and the connection table maps UPDATING, CONNECTING and NORMAL to 1
 * through 3.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.managers.XmppConnectionManager;

class ChatOverviewFragment$9 {
    /**
     * Each table is sized by values().length, and any constant not assigned below keeps the
     * default 0, which matches no case.
     */
    static final int[] $SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs = new int[ChatOverviewFragment.ChatOverviewTabs.values().length];
    static final int[] $SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState;

    static {
        try {
            // Each assignment has its own NoSuchFieldError catch, so a constant missing at runtime
            // only leaves its entry at 0 while the rest of the table is still filled.
            $SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs[ChatOverviewFragment.ChatOverviewTabs.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs[ChatOverviewFragment.ChatOverviewTabs.FAVORITES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs[ChatOverviewFragment.ChatOverviewTabs.GROUPS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$fragments$ChatOverviewFragment$ChatOverviewTabs[ChatOverviewFragment.ChatOverviewTabs.CHANNELS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // ChatOverviewFragment$3 indexes this table with the ordinal from ConnectionUIState.byCode
        // and compares the result to 1, 2 and 3.
        $SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState = new int[XmppConnectionManager.ConnectionUIState.values().length];
        try {
            $SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState[XmppConnectionManager.ConnectionUIState.UPDATING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState[XmppConnectionManager.ConnectionUIState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$managers$XmppConnectionManager$ConnectionUIState[XmppConnectionManager.ConnectionUIState.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
