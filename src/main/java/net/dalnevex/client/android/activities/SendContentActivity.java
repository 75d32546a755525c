/*
 * onTransact builds the starting intent: a File goes in as EXTRA_STREAM with no action, otherwise
 * the Uri goes in with ACTION_SEND. onCreate fills an ArrayAdapter with favourite contact names
 * one page at a time. The scroll listener SendContentActivity$1 reads loading and the adapter
 * through the static accessors and loads more through access$5900. A tap opens the chat with that
 * contact and closes the screen.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;

/**
 * Lets the user pick the contact to send a file (File extra) or shared content (ACTION_SEND) to, and opens the chat
 * with that contact. The contacts are listed page by page as the list is scrolled. SendContentActivity$5 compares the
 * action with a hidden string: its action is hidden data, so it stays unregistered.
 */
public class SendContentActivity extends BaseActivity {

    /**
     * Rows added per loadContacts call; with 120 contacts the calls add 50, 50 and then 20, and
     * any later call adds none.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Always the same length and order as the adapter's rows, so a row position indexes this list
     * directly.
     */
    private final List<FavouriteContactInfo> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean loading;

    /** Starts the activity to send the given file (or content address) to a contact. */
    public static void onTransact(Activity activity, Uri uri, File file) {
        Intent intent = new Intent(activity, SendContentActivity.class);
        // Exactly one of the two is sent: a non-null file wins and the uri is then dropped.
        if (file != null) {
            intent.putExtra(Intent.EXTRA_STREAM, file);
        } else {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        activity.startActivity(intent);
    }

    static boolean asInterface(SendContentActivity activity) {
        return activity.loading;
    }

    static ArrayAdapter<String> cancel(SendContentActivity activity) {
        return activity.adapter;
    }

    static void access$5900(SendContentActivity activity, boolean reload) {
        activity.loadContacts(reload);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_content);
        ListView list = findViewById(R.id.send_content_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnScrollListener(new SendContentActivity$1(this));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position can index contacts because each row is added to both lists in the same
            // step.
            UserInterfaceManager.openChat(this, contacts.get(position), null, null);
            finish();
        });
        loadContacts(true);
    }

    /** The contacts changed: lists them again. */
    void INotificationSideChannel() {
        // A reload empties both lists first, so paging starts again from the first page.
        loadContacts(true);
    }

    /** Lists the next page of contacts, or the first one again when reload is set. */
    private void loadContacts(boolean reload) {
        // The whole load runs on the calling thread, so loading is only true during this call and
        // is false again when it returns.
        loading = true;
        if (reload) {
            contacts.clear();
            adapter.clear();
        }
        // Every call reads all favourite contacts and keeps only the next slice, so each page
        // costs a full read.
        List<FavouriteContactInfo> all = QueryDataSource.getInstance(this).getFavouriteContactDatabaseController().getAllFavouriteContacts();
        // The slice starts at the count already listed and ends PAGE_SIZE later, both capped at
        // the total; with 70 listed of 100 it is 70 to 100, and once all are listed both ends are
        // equal and the slice is empty.
        for (FavouriteContactInfo contact : all.subList(Math.min(contacts.size(), all.size()), Math.min(contacts.size() + PAGE_SIZE, all.size()))) {
            contacts.add(contact);
            adapter.add(contact.getName());
        }
        loading = false;
    }
}
