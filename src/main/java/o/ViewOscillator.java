/*
 * Backs a scrolling list of favourite contacts, supplying row views, per-letter header views and
 * fast-scroll section indexing. Each contact's upper-cased first letter (from the name, or from
 * the user identity when the name is empty) drives the shared sectionIndex map and sorted sections
 * array. buildSections fills both, and the append and replace methods rebuild them before
 * notifying observers. getView binds name, number and a selection marker through a view holder,
 * handing several steps to methods looked up at runtime through invokeResolved. Exceptions during
 * binding and id lookup go to such a looked-up method instead of propagating, and other throwables
 * are rethrown unchecked via sneakyThrow.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

public class ViewOscillator extends BaseAdapter implements scrollUp, SectionIndexer {

    /**
     * Static XOR key that decryptString mixes into each decoded character after the fourth.
     */
    private static long key = 1704659193309164028L;
    /**
     * Distinct first letters in natural String order; array index i is section i for
     * getPositionForSection and getSectionForPosition.
     */
    private String[] sections;
    private Context context;
    private ArrayList<FavouriteContactInfo> contacts;
    /**
     * Upper-cased first letter mapped to the last position in contacts with that letter; written
     * by buildSections, read by asBinder and getPositionForSection.
     */
    private HashMap<String, Integer> sectionIndex;

    /**
     * Keeps the caller's list reference rather than a copy, so later appends through cancel(list)
     * also change the caller's list. A null list becomes an empty one, leaving sections as an
     * empty array rather than null.
     */
    public ViewOscillator(final ArrayList<FavouriteContactInfo> contacts, final Context context) {
        this.context = context;
        if (contacts != null) {
            this.contacts = contacts;
        }
        else {
            this.contacts = new ArrayList<>();
        }
        sectionIndex = new HashMap<>();
        buildSections();
    }

    // Maps each first letter to the last position that starts with it and collects the sorted letters.
    private void buildSections() {
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {

                String firstLetter;
                FavouriteContactInfo contact = contacts.get(i);

                // Precondition: a contact with an empty name needs a non-null identity with a
                // non-empty user identity, or substring(0, 1) throws.
                if (contact.getName() != null &&
                        contact.getName().length() > 0)
                    firstLetter = contact.getName().substring(0, 1)
                            .toUpperCase();
                else
                    firstLetter = contact.getIdentity().getUserIdentity()
                            .substring(0, 1).toUpperCase();

                // put overwrites, so the last position wins. For example, "Anna", "Alex", "Bob"
                // give A→1 and B→2.
                sectionIndex.put(firstLetter, i);
            }
            Set<String> sectionLetters = sectionIndex.keySet();
            ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
            // Letters are already upper-cased, so "a" and "A" share one section, while digits and
            // symbols sort ahead of letters.
            Collections.sort(sectionList);

            this.sections = new String[sectionList.size()];
            sectionList.toArray(this.sections);
        }
    }

    public void cancel(ArrayList<FavouriteContactInfo> contacts) {
        if (contacts != null) {
            if (this.contacts == null) {
                this.contacts = contacts;
            }
            else {
                // The index is not cleared here because appended rows only add positions higher
                // than the old ones and never remove a letter.
                this.contacts.addAll(contacts);
            }
            buildSections();
            notifyDataSetChanged();
        }
    }

    public void onTransact(ArrayList<FavouriteContactInfo> paramArrayList) {
        if (paramArrayList != null) {
            contacts = paramArrayList;
            // Clearing is required because the new list may lack letters the old one had, which
            // would otherwise stay in sections with stale positions.
            sectionIndex.clear();
            buildSections();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int sizeOfContacts =
                contacts != null ?
                        contacts.size() :
                        0;
        return sizeOfContacts;
    }

    @Override
    public Object getItem(int paramInt) {
        Object retVal;
        // Out-of-range or negative positions yield null instead of throwing.
        if ((contacts != null) && (paramInt < contacts.size()) &&
                (paramInt >= 0))
            retVal = contacts.get(paramInt);
        else
            retVal = null;
        return retVal;
    }

    @Override
    public long getItemId(int paramInt) {
        try {
            try {
                // The id's int hash is widened to long, so two contacts whose ids hash alike get
                // the same item id.
                return contacts.get(paramInt).getId().hashCode();
            } catch (Exception e) {
                // Reached for an out-of-range position, a null contact or a null id. The reporter
                // gets the class name, a decoded message and the exception, and -1 is returned.
                String className = getClass().getSimpleName();
                String message = decryptString(ViewConfiguration.getFadingEdgeLength() >> 16,
                        new char[]{}).intern();
                // Hands the failure to the reflectively resolved reporter.
                invokeResolved(ExpandableListView.getPackedPositionGroup(0L) + 12209,
                        42 - View.combineMeasuredStates(0, 0),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        "asInterface", new Class<?>[]{String.class, String.class, Throwable.class},
                        null, className, message, e);
                return -1L;
            }
        } catch (Throwable thrown) {
            // Throwables from the reporter call itself escape unchecked here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the header for a position, showing that row's first letter. A recycled view is reused
     * through its HeaderHolder tag.
     */
    @Override
    public View INotificationSideChannel(int position, View convertView,
                                         ViewGroup parentView) {
        HeaderHolder holder;
        View view;
        if (convertView == null)
        {
            holder = new HeaderHolder();

            view = ((LayoutInflater) context.getSystemService(
                    decryptString(ViewConfiguration.getFadingEdgeLength() >> 16, new char[]{})
                            .intern())).
                    inflate(one.socializer.android.R.layout.layout_view_oscillator_item_3, parentView, false);

            holder.headerText = ((TextView) view
                    .findViewById(one.socializer.android.R.id.txt_item_header));

            view.setTag(holder);
        }
        else {
            // Precondition: convertView must come from this method, since a tag of any other type
            // fails the cast.
            holder = (HeaderHolder) convertView.getTag();
            view = convertView;
        }

        String firstLetter;

        // The position is not bounds-checked, so an out-of-range value throws here.
        FavouriteContactInfo contact = contacts.get(position);
        if (contact != null)
        {
            if ((contact.getName() != null) &&
                    (contact.getName().length() > 0))
                firstLetter = contact.getName().
                        substring(0, 1).toUpperCase();
            else
                firstLetter = contact.getIdentity().
                        getUserIdentity().substring(0, 1).toUpperCase();
        }
        else
            firstLetter = "";

        // Only a null contact produces an empty letter, which hides the header.
        if (firstLetter.equals(""))
            holder.headerText.setVisibility(View.GONE);
        else
            holder.headerText.setVisibility(View.VISIBLE);
        // Text is set even when hidden so that a recycled header drops its previous letter.
        holder.headerText.setText(firstLetter);

        return view;
    }

    @Override
    public long asBinder(int paramInt)
    {
        // Header id for a row: the stored last position of its letter. Rows sharing a letter
        // therefore share an id, e.g. "Anna" at 0 and "Alex" at 1 both return 1.
        FavouriteContactInfo favContact = contacts.get(paramInt);
        if (favContact != null)
        {
            Integer id;
            if ((favContact.getName() != null) &&
                    (favContact.getName().length() > 0))
                id = sectionIndex.get(favContact.getName().substring(0, 1).toUpperCase());
            else
                id = sectionIndex.get(favContact.getIdentity().getUserIdentity().
                        substring(0, 1).toUpperCase());

            if (id != null)
                return id;
        }
        // A null contact or a letter missing from the index falls back to id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parentView) {
        try {
            View view = convertView;
            try {
                ViewHolder holder;

                // A recycled row reuses its cached ViewHolder. Only a fresh inflation looks up the
                // three text views and the icon typeface.
                if (convertView != null)
                    holder = (ViewHolder) convertView.getTag();
                else
                {
                    holder = new ViewHolder();

                    view = ((LayoutInflater) context.getSystemService(
                            decryptString(ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{})
                                    .intern())).
                            inflate(one.socializer.android.R.layout.layout_view_oscillator_item_2, parentView, false);

                    holder.name = ((TextView) view.
                            findViewById(one.socializer.android.R.id.txt_name));

                    holder.number = ((TextView) view.
                            findViewById(one.socializer.android.R.id.txt_number));

                    holder.icon = ((TextView) view.
                            findViewById(one.socializer.android.R.id.txt_icon_selected));

                    // The typeface comes from two chained runtime calls: the first takes the
                    // context and returns the object the second is invoked on.
                    Object typefaceSource = invokeResolved(5465 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 66,
                            (char) (TextUtils.indexOf("", "") + 27440),
                            "asBinder", new Class<?>[]{Context.class}, null, context);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Typeface typeface = (Typeface) invokeResolved(5465 - (ViewConfiguration.getTouchSlop() >> 8),
                            MotionEvent.axisFromString("") + 67,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27440),
                            "cancel", new Class<?>[0], typefaceSource);
                    // Applied only at inflation, so recycled rows keep the typeface already set.
                    holder.icon.setTypeface(typeface);

                    view.setTag(holder);
                }

                FavouriteContactInfo contact = contacts.get(position);

                if (contact != null)
                {
                    // With no name, a runtime check on the user name chooses between a looked-up
                    // display name and the raw user name. The number line shows the identity
                    // string in both cases.
                    if (TextUtils.isEmpty(contact.getName()))
                    {
                        String userName = contact.getUserName();
                        boolean appFound = (Boolean) invokeResolved(12769 - Color.red(0),
                                50 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                "asBinder", new Class<?>[]{String.class}, null, userName);
                        if (appFound) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            CharSequence displayName = (CharSequence) invokeResolved(
                                    12769 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    50 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) View.resolveSizeAndState(0, 0, 0),
                                    "INotificationSideChannel",
                                    new Class<?>[]{UserIdentity.class, Context.class},
                                    null, contact.getIdentity(), context);
                            holder.name.setText(displayName);
                            holder.number.setText(contact.getIdentity().getUserIdentity());
                        }
                        else {
                            holder.name.setText(contact.getUserName());
                            holder.number.setText(contact.getIdentity().getUserIdentity());
                        }
                    } else {
                        holder.name.setText(contact.getName());

                        String userName = contact.getUserName();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // With a name present, the same check decides only the number line: a
                        // looked-up string when true, otherwise the identity string.
                        boolean appFound = (Boolean) invokeResolved(
                                12769 - (ViewConfiguration.getEdgeSlop() >> 16),
                                KeyEvent.keyCodeFromString("") + 50,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                "asBinder", new Class<?>[]{String.class}, null, userName);

                        if (!appFound) {
                            holder.number.setText(contact
                                    .getIdentity().getUserIdentity());
                        }
                        else {
                            TextView number = holder.number;
                            CharSequence idString = (CharSequence) invokeResolved(
                                    12769 - (ViewConfiguration.getTouchSlop() >> 8),
                                    50 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (android.os.Process.myPid() >> 22),
                                    "INotificationSideChannel",
                                    new Class<?>[]{UserIdentity.class, Context.class},
                                    null, contact.getIdentity(), context);

                            number.setText(idString);
                        }
                    }
                    // Bold is reapplied on each bind because a recycled row may carry any typeface
                    // state.
                    holder.name.setTypeface(null, Typeface.BOLD);

                    // The icon shows only for selected contacts. The cancel() method gathers the
                    // same flag.
                    if (contact.isSelected())
                        holder.icon.setVisibility(View.VISIBLE);
                    else
                        holder.icon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Hands the failure to the reflectively resolved reporter.
                long uptimeMillis = SystemClock.uptimeMillis();
                invokeResolved(KeyEvent.normalizeMetaState(0) + 12209,
                        43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) View.resolveSizeAndState(0, 0, 0),
                        "asBinder", new Class<?>[]{Throwable.class}, null, e);
            }

            // These calls sit outside the inner try, so they receive the context and the row view
            // whether binding succeeded or was reported.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object viewSource = invokeResolved(5465 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (ViewConfiguration.getTapTimeout() >> 16) + 66,
                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 27439),
                    "asBinder", new Class<?>[]{Context.class}, null, context);
            invokeResolved(5513 - AndroidCharacter.getMirror('0'),
                    KeyEvent.keyCodeFromString("") + 66,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 27440),
                    "asBinder", new Class<?>[]{View.class}, viewSource, view);
            return view;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Sections at or before the first map to the top of the list.
        if (section <= 0)
            return 0;

        // Past the last section jumps to the final row, which is -1 for an empty list.
        if (section > sections.length - 1)
            return contacts.size() - 1;

        // Returns one past the previous letter's last position, i.e. the first row of this section
        // if rows are grouped by letter. Example: sections A, B with A→1 gives 2 for section 1.
        Integer index = sectionIndex.get(sections[section - 1]);
        if (index != null)
            return index + 1;

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Out-of-range positions map to section 0.
        if ((position >= 0) && (position < contacts.size())) {
            FavouriteContactInfo contact = contacts.get(position);
            String name;
            if ((contact.getName() != null) &&
                    (contact.getName().length() > 0))
                name = contact.getName().substring(0, 1);
            else
                name = contact.getIdentity().
                        getUserIdentity().substring(0, 1);

            // The letter is not upper-cased here, so equalsIgnoreCase matches it against the
            // upper-case sections. An unmatched letter gives section 0.
            for (int i = 0; i < sections.length; i++) {
                if (sections[i].equalsIgnoreCase(name))
                    return i;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public Object[] getSections()
    {
        // Returns the internal array itself, so changes by a caller alter the adapter's sections.
        return this.sections;
    }

    /**
     * Collects the selected contacts into a fresh list, skipping null entries. It returns an empty
     * list, never null, when none are selected.
     */
    public ArrayList<FavouriteContactInfo> cancel()
    {
        ArrayList<FavouriteContactInfo> selected = new ArrayList<>();

        if (contacts != null)
        {
            Iterator<FavouriteContactInfo> iterator = contacts.iterator();

            while (iterator.hasNext())
            {
                FavouriteContactInfo contact = iterator.next();

                if (contact != null && contact.isSelected())
                    selected.add(contact);
            }
        }
        return selected;
    }

    // Decodes an encrypted string literal.
    private static String decryptString(int paramInt, char[] paramArrayOfChar) {
        String str;
        // The lock guards CardView's static counters, which the loop uses as its index and step,
        // so concurrent decodes would interfere.
        synchronized (CardView.asInterface) {
            char[] arrayOfChar = CardView.onTransact(key, paramArrayOfChar, paramInt);
            CardView.asBinder = 4;
            while (CardView.asBinder < arrayOfChar.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each character from index 4 on is XORed with one of the first four characters
                // (cycling by index modulo 4) and with its offset times the key.
                arrayOfChar[CardView.asBinder] = (char) (arrayOfChar[CardView.asBinder]
                        ^ arrayOfChar[CardView.asBinder % 4] ^ CardView.cancel * key);
                CardView.asBinder++;
            }
            // The first four characters only seed the XOR and are dropped from the result.
            str = new String(arrayOfChar, 4, arrayOfChar.length - 4);
        }
        return str;
    }

    // Invokes a method on a class resolved at runtime, rethrowing the underlying cause of a failed call.
    private static Object invokeResolved(int lookupBase, int lookupSize, char lookupSeed,
                                         String methodName, Class<?>[] parameterTypes,
                                         Object target, Object... args) throws Throwable {
        try {
            // A null target invokes a static method. The class is resolved from the three lookup
            // values, and the method by name and exact parameter types.
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupBase,
                    lookupSize, lookupSeed)).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            // Reflection wraps exceptions thrown by the invoked method, so the cause is unwrapped
            // and rethrown. Throwables without a cause propagate unchanged.
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    /**
     * The unchecked generic cast is erased, so any Throwable leaves without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(t)" to end a code path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Non-static inner class, so each header holder also keeps a reference to its adapter.
     */
    class HeaderHolder
    {
        TextView headerText;
    }

    /**
     * Caches a row's three text views in the view tag so recycled rows skip findViewById.
     */
    static class ViewHolder
    {
        TextView number;
        TextView icon;
        TextView name;
    }
}
