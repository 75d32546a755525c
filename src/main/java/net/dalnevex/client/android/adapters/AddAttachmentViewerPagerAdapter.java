/*
 * Keeps a list of chat messages and gives the pager one viewer fragment per message, chosen by its
 * message type. addItem and removeItem change the list and notify the pager. Because
 * getItemPosition returns POSITION_NONE, every notification makes the pager drop and recreate its
 * pages instead of reusing them by position.
 */
package net.dalnevex.client.android.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import net.dalnevex.client.android.fragments.AddAttachmentAudioViewerFragment;
import net.dalnevex.client.android.fragments.AddAttachmentContactViewerFragment;
import net.dalnevex.client.android.fragments.AddAttachmentDocumentViewerFragment;
import net.dalnevex.client.android.fragments.AddAttachmentImageViewerFragment;
import net.dalnevex.client.android.fragments.AddAttachmentLocationViewerFragment;
import net.dalnevex.client.android.fragments.AddAttachmentVideoViewerFragment;
import net.dalnevex.client.android.models.ChatMessageInfo;

/** The pages of the add-attachment screen: a viewer fragment per attachment, by its message type. */
public class AddAttachmentViewerPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<ChatMessageInfo> items;

    public AddAttachmentViewerPagerAdapter(ArrayList<ChatMessageInfo> items, FragmentManager fragmentManager) {
        // Only the visible page reaches the resumed state; the pages on either side stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The given list is kept and changed in place, so the caller sees additions and removals;
        // null starts an empty list.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void addItem(ChatMessageInfo chatMessageInfo) {
        items.add(chatMessageInfo);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An out-of-range position is ignored and sends no notification.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ChatMessageInfo chatMessageInfo = items.get(position);
        switch (chatMessageInfo.getMessageType()) {
            case VIDEO:
                return AddAttachmentVideoViewerFragment.newInstance(chatMessageInfo);
            case AUDIO:
                return AddAttachmentAudioViewerFragment.newInstance(chatMessageInfo);
            case DOCUMENT:
                return AddAttachmentDocumentViewerFragment.newInstance(chatMessageInfo);
            case GPS:
                return AddAttachmentLocationViewerFragment.newInstance(chatMessageInfo);
            case CONTACT:
                return AddAttachmentContactViewerFragment.newInstance(chatMessageInfo);
            // Any type not listed above, images included, gets the image viewer.
            default:
                return AddAttachmentImageViewerFragment.newInstance(chatMessageInfo);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages move when an attachment is removed, so every page is rebuilt
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
