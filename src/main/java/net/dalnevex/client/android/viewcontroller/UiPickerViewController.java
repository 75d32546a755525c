/*
 * Holds only a callback interface, through which a picker reports the chosen favourite contact to
 * open either a chat or a call.
 */
package net.dalnevex.client.android.viewcontroller;

import net.dalnevex.client.android.models.FavouriteContactInfo;

public class UiPickerViewController {
    
    public interface UiPickerViewListener {
        public void uiPickerViewChat(FavouriteContactInfo selectedContact);
        public void uiPickerViewCall(FavouriteContactInfo selectedContact);
    }
    
}
