/*
 * Footer navigation bar. Each FooterMenuItem couples a main fragment's class name with the id of
 * its button, and onCreateView attaches a click handler to every button found in the layout. A
 * click first marks that item selected and then tells the host listener. setSelectedItem keeps the
 * selected field and the buttons' selected state in step and can be called before the view exists;
 * the stored choice is then applied when onCreateView runs.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.dalnevex.client.android.R;

/**
 * The footer menu of the main screen: one button per {@link FooterMenuItem}; a click tells the host
 * ({@link FooterMenuListener}) to show that item's fragment.
 */
public class FooterMenuNavigationFragment extends BaseFragment {

    public enum FooterMenuItem {
        /**
         * Declaration order is the order of both loops over values(); CHATS is also the default
         * selection.
         */
        CHATS("net.dalnevex.client.android.fragments.ChatOverviewFragment", R.id.footer_menu_chats),
        CALLS("net.dalnevex.client.android.fragments.HistoryFragment", R.id.footer_menu_calls),
        CONTACTS("net.dalnevex.client.android.fragments.ContactsFragment", R.id.footer_menu_contacts),
        FILES("net.dalnevex.client.android.fragments.FilesNavigationFragment", R.id.footer_menu_files),
        SETTINGS("net.dalnevex.client.android.fragments.OldSettingsFragment", R.id.footer_menu_settings);

        /** Class name of the main fragment the item shows. */
        public final String fragmentName;
        final int viewId;

        FooterMenuItem(String fragmentName, int viewId) {
            this.fragmentName = fragmentName;
            this.viewId = viewId;
        }
    }

    public interface FooterMenuListener {
        void onFooterMenuItemSelected(FooterMenuItem item);
    }

    private FooterMenuListener listener;
    private View root;
    private FooterMenuItem selected = FooterMenuItem.CHATS;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FooterMenuListener gets no callbacks, but clicks still
        // change the selection.
        if (context instanceof FooterMenuListener) {
            listener = (FooterMenuListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_footer_menu_navigation, container, false);
        for (FooterMenuItem item : FooterMenuItem.values()) {
            View button = root.findViewById(item.viewId);
            // A button missing from the layout is skipped, so its item can still be selected in
            // code but never by a click.
            if (button != null) {
                button.setOnClickListener(v -> {
                    setSelectedItem(item);
                    if (listener != null) {
                        listener.onFooterMenuItemSelected(item);
                    }
                });
            }
        }
        // Applies a selection made before the view existed, or the CHATS default.
        setSelectedItem(selected);
        return root;
    }

    /** Marks the given item as the selected one. */
    public void setSelectedItem(FooterMenuItem item) {
        selected = item;
        // Before the view exists only the field changes; the buttons catch up in onCreateView.
        if (root != null) {
            for (FooterMenuItem each : FooterMenuItem.values()) {
                View button = root.findViewById(each.viewId);
                if (button != null) {
                    // Exactly the chosen item's button is selected and every other found button is
                    // cleared, so choosing CALLS clears CHATS.
                    button.setSelected(each == item);
                }
            }
        }
    }

    public FooterMenuItem getSelectedItem() {
        return selected;
    }
}
