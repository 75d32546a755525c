/*
 * Adapts a list of contacts for a list view that shows sticky letter headers and a fast-scroll
 * section index. Whenever the list is set or replaced, processSections maps each upper-cased first
 * letter to the position of the last contact starting with it and sorts those letters into the
 * section array. getHeaderId, getPositionForSection and getSectionForPosition all read that map
 * and array. Row and header views are recycled through small holder objects kept in each view's
 * tag.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersAdapter;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.utils.LogUtil;

public class ContactsListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    /**
     * Settings read only by decodeString: the amount subtracted from each table character, the
     * character table, and two flags that choose which input array gets decoded.
     */
    private static int decodeOffset = 100;
    private static char[] decodeTable = {};
    private static boolean decodeByTable = true;
    private static boolean decodeByKey = true;

    private ArrayList<ContactInfo> items;
    private Context con;
    /**
     * Upper-cased first letter mapped to the index of the last item with that letter, rebuilt by
     * processSections.
     */
    private HashMap<String, Integer> mapIndex;
    /**
     * Sorted keys of mapIndex, used as the section labels returned by getSections.
     */
    private String[] sections;

    public ContactsListAdapter(ArrayList<ContactInfo> items, Context con) {
        this.con = con;
        // A null list becomes an empty one, so the count and section methods work before any items
        // are added.
        if (items == null) {
            this.items = new ArrayList<ContactInfo>();
        } else {
            this.items = items;
        }
        this.mapIndex = new HashMap<String, Integer>();
        processSections();
    }

    private void processSections() {
        if (this.items != null) {
            // Each first letter keeps the position of the last item starting with it; an item without a name starts none
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.isEmpty(items.get(i).getName())) {
                    continue;
                }
                // For example, the names "anna", "Bob" and "alex" give the map A→2 and B→1,
                // because a later item overwrites the earlier entry, and the sections become
                // ["A","B"].
                String index = items.get(i).getName().toUpperCase().substring(0, 1).toUpperCase();
                mapIndex.put(index, i);
            }
            Set<String> sectionLetters = mapIndex.keySet();
            ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
            Collections.sort(sectionList);
            this.sections = new String[sectionList.size()];
            sectionList.toArray(this.sections);
        }
    }

    public void addItems(ArrayList<ContactInfo> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = items;
            } else {
                // Appending keeps the existing positions, so rerunning processSections only moves
                // each letter's entry forward to its new last item.
                this.items.addAll(items);
            }
            processSections();
            this.notifyDataSetChanged();
        }
    }

    public void replaceItems(ArrayList<ContactInfo> items) {
        if (items != null) {
            this.items = items;
            // The old letters would point into the previous list, so the map is emptied before it
            // is rebuilt.
            mapIndex.clear();
            processSections();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }
        if (position >= items.size()) {
            return null;
        }
        if (position < 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the contact itself rather than from its position.
        return items.get(position).getId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A recycled header already holds its HeaderViewHolder in its tag, so no inflation or
        // lookup is needed.
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            holder = new HeaderViewHolder();
            LayoutInflater inflater = (LayoutInflater) con.getSystemService(decodeString(127, new byte[]{}, null, null).intern());
            convertView = inflater.inflate(R.layout.item_list_header_view, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.txt_item_header);
            convertView.setTag(holder);
        }

        String name = "";
        ContactInfo item = items.get(position);
        if (item != null) {
            if (item.getName() != null) {
                if (!(item.getName().length() > 0)) {
                    name = "";
                } else {
                    name = item.getName().substring(0, 1).toUpperCase();
                }
            } else {
                name = "";
            }
        }

        // Visibility is set in both branches because a recycled header may still be hidden from
        // the contact it showed before.
        if (name.equals("")) {
            holder.text.setVisibility(View.GONE);
        } else {
            holder.text.setVisibility(View.VISIBLE);
        }
        holder.text.setText(name);

        return convertView;
    }

    /**
     * Header id is the position stored for the item's first letter.
     */
    @Override
    public long getHeaderId(int position) {
        ContactInfo itm = items.get(position);
        if (itm == null) {
            return 0;
        }
        if (itm.getName() == null) {
            return 0;
        }
        if (!(itm.getName().length() > 0)) {
            return 0;
        }
        // Every item sharing a first letter gets the same id, so the sticky list groups them under
        // one header. In the anna/Bob/alex example, both A names get id 2.
        Integer headerWord = mapIndex.get(itm.getName().substring(0, 1).toUpperCase());
        if (headerWord == null) {
            return 0;
        }
        return headerWord.intValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        try {
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) con.getSystemService(decodeString(127, new byte[]{}, null, null).intern());
                convertView = inflater.inflate(R.layout.item_list_contacts_list, parent, false);
                holder.txtContactName = (TextView) convertView.findViewById(R.id.txt_list_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any exception from here to the end of the try block is logged and swallowed, so a
            // failed row still gets styled and returned.
            ContactInfo item = items.get(position);

            if (item != null) {
                if (item.getName() != null) {
                    holder.txtContactName.setText(item.getName());
                }
                // The typeface is set either way because a recycled row may still carry the bold
                // style of the contact it showed before.
                if (!(ContactsDataController.getInstance(con).showAsBold(item.getId()))) {
                    holder.txtContactName.setTypeface(null, Typeface.NORMAL);
                } else {
                    holder.txtContactName.setTypeface(null, Typeface.BOLD);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

        // Appearance styling runs on every call, outside the try, including on recycled rows.
        AppearanceManager.getInstance(con).applyListItemStyle(convertView);
        return convertView;
    }

    public void addMoreItems(List<? extends Object> itemsArray) {
        try {
            // A failure while appending is logged, and the list is still notified afterwards.
            items.addAll((Collection<? extends ContactInfo>) itemsArray);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView txtContactName;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section <= 0) {
            return 0;
        }
        // Any index past the last section maps to the last row.
        if (section > sections.length - 1) {
            return items.size() - 1;
        }
        // Position right after the last item of the previous section
        Integer position = mapIndex.get(sections[section - 1]);
        if (position == null) {
            return 0;
        }
        return position + 1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position >= 0 && position < items.size() && !TextUtils.isEmpty(items.get(position).getName())) {
            // The first character is not upper-cased here; equalsIgnoreCase below matches it
            // against the upper-case section labels. An out-of-range position or an empty name
            // falls through to section 0.
            String section = items.get(position).getName().substring(0, 1);

            for (int i = 0; i < sections.length; i++) {
                if (sections[i].equalsIgnoreCase(section)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }


    public ArrayList<ContactInfo> getItems() {
        return this.items;
    }

    class HeaderViewHolder {
        TextView text;
    }

    // Rebuilds a string from the character table, reading the input from its end
    private static String decodeString(int startIndex, byte[] bytesArr, int[] intArr, char[] charArr) {
        char[] table = ContactsListAdapter.decodeTable;
        int delta = ContactsListAdapter.decodeOffset;
        boolean byTable = ContactsListAdapter.decodeByTable;
        // Only one branch runs. If decodeByTable is set, bytesArr is read and startIndex is added
        // to each value. Otherwise, if decodeByKey is set, charArr is used with startIndex
        // subtracted. If neither flag is set, intArr is used with startIndex subtracted. Every
        // result character is a table entry minus decodeOffset.
        if (byTable) {
            char[] outChars = new char[bytesArr.length];
            for (int i = 0; i < outChars.length; i++) {
                outChars[i] = (char) (table[bytesArr[outChars.length - 1 - i] + startIndex] - delta);
            }
            return new String(outChars);
        }
        if (decodeByKey) {
            char[] outChars = new char[charArr.length];
            for (int i = 0; i < outChars.length; i++) {
                outChars[i] = (char) (table[charArr[outChars.length - 1 - i] - startIndex] - delta);
            }
            String retString = new String(outChars);
            return retString;
        }
        char[] outChars = new char[intArr.length];
        for (int i = 0; i < intArr.length; i++) {
            outChars[i] = (char) (table[intArr[(intArr.length - 1) - i] - startIndex] - delta);
        }
        String retString = new String(outChars);
        return retString;
    }
}
