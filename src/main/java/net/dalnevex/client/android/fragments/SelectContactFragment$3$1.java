/*
 * Handles a tap on a contact row: it first passes the activity to a static helper found through
 * reflection, then reads the tapped ContactInfo. In ADD_FAVOURITE mode the tap toggles the
 * contact's selection, either removing its entry from the fragment's notify list or starting the
 * fragment's asInterface task for it, and then refreshes the adapter and calls access$5800 with
 * the current items. In any other mode the tap only starts that task.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;

import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class SelectContactFragment$3$1 implements AdapterView.OnItemClickListener {

    /**
     * Enclosing Runnable, used only to reach the fragment.
     */
    final SelectContactFragment$3 outer;

    SelectContactFragment$3$1(SelectContactFragment$3 selectContactFragment$3) {
        this.outer = selectContactFragment$3;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            FragmentActivity fragmentActivity;
            // Null parent or a fragment that is no longer added returns before any helper is
            // called.
            if (parent == null) {
                return;
            }
            if (!this.outer.fragment.isAdded()) {
                return;
            }
            try {
                // getActivity may return null if the fragment has detached; whatever it returns is
                // passed as the Activity argument.
                fragmentActivity = this.outer.fragment.getActivity();
                try {
                    Object[] objArr = new Object[1];
                    objArr[0] = fragmentActivity;
                    // Looks up the helper class at runtime and invokes its static method.
                    Class cls = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185 - Drawable.resolveOpacity(0, 0), 11 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                    Class[] clsArr = new Class[1];
                    clsArr[0] = Activity.class;
                    cls.getMethod("INotificationSideChannel", clsArr).invoke(null, objArr);
                } catch (Throwable th) {
                    if ((th.getCause() == null) != true) {
                        throw th.getCause();
                    }
                    throw th;
                }
            } catch (Exception e) {
                // Any Exception from the first helper is handed to a second reflective helper
                // taking a Throwable, and the click then goes on; Errors and other non-Exception
                // throwables are not caught here.
                try {
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = e;
                    Class cls2 = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + ExpandableListView.getPackedPositionGroup(0L), 42 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) TextUtils.indexOf("", "", 0, 0));
                    Class[] clsArr2 = new Class[1];
                    clsArr2[0] = Throwable.class;
                    cls2.getMethod("asBinder", clsArr2).invoke(null, objArr2);
                } catch (Throwable th2) {
                    // Written in the opposite form to the other catches, but it too throws the
                    // cause when there is one and the Throwable itself otherwise.
                    if ((th2.getCause() != null) != true) {
                        throw th2;
                    }
                    throw th2.getCause();
                }
            }
            // The cast assumes the adapter holds ContactInfo items; a null item ends the click
            // without action.
            ContactInfo contactInfo = (ContactInfo) parent.getItemAtPosition(position);
            if (contactInfo != null) {
                if (SelectContactFragment.TYPE.ADD_FAVOURITE.equals(SelectContactFragment.cancel(this.outer.fragment))) {
                    if (contactInfo.isSelected()) {
                        // Only the first favourite whose id matches is removed, and the loop stops
                        // there.
                        Iterator<FavouriteContactInfo> it = this.outer.fragment.notify.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            FavouriteContactInfo next = it.next();
                            // The ids are compared as strings; for example, contact id 42 becomes
                            // "42" before equals, and null entries are skipped.
                            if (next != null && next.getId().equals(String.valueOf(contactInfo.getId()))) {
                                it.remove();
                                break;
                            }
                        }
                    } else {
                        new SelectContactFragment.asInterface(this.outer.fragment, contactInfo.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // The selection flag is flipped after the list change or task start, so the
                    // branch above saw the state before the tap.
                    contactInfo.setSelected(!contactInfo.isSelected());
                    this.outer.fragment.cancel.notifyDataSetChanged();
                    // access$5800 receives the adapter's items after notifyDataSetChanged, so they
                    // already include the new selection.
                    SelectContactFragment.access$5800(this.outer.fragment, this.outer.fragment.cancel.getItems());
                    return;
                }
                // Outside ADD_FAVOURITE mode the selection is not toggled and the adapter is not
                // refreshed.
                new SelectContactFragment.asInterface(this.outer.fragment, contactInfo.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        } catch (Throwable th3) {
            // Rethrows any Throwable unchanged, which onItemClick could not otherwise declare.
            throw rethrow$(th3);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
