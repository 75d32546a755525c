package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import net.sqlcipher.database.SQLiteDatabase;

public class ContactDatabaseController {
	 // Branch state shared by the methods; its parity picks which path some of them take.
	 private static int branchSeed = 1;
	 private static char[] encodedChars;
	 private static int branchCounter;
	 Context context;
	 QueryDataSource queryDataSource;

    /**
	 * Deletes a contact
	 */
    public void deleteContactInfo(int id){
    	
    	LogUtil.logD(getClass().getSimpleName(), decryptString(3198, '\ua318', 48).intern() + id);

        SQLiteDatabase db = queryDataSource.openDB();

        boolean completed = false;
        try{
	        db.delete(decryptString(438, '\uc46c', 11).intern(), decryptString(3246, '\0', 7).intern() + id, null);
	        db.delete(decryptString(461, '\0', 17).intern(), decryptString(1897, '\0', 8).intern() + id, null);
	        db.delete(decryptString(489, '\0', 29).intern(), decryptString(1986, '\0', 9).intern() + id, null);
	        db.delete(decryptString(530, '\u6387', 13).intern(), decryptString(1932, '\ua4dd', 8).intern() + id, null);
	        db.delete(decryptString(554, '\0', 15).intern(), decryptString(1959, '\u935a', 8).intern() + id, null);
	        
	        LogUtil.logD(getClass().getSimpleName(), decryptString(3253, '\0', 39).intern());
	        completed = true;
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        if(completed){
        	branchSeed = (branchCounter + 31) % 128;
        }

        LogUtil.logD(getClass().getSimpleName(), decryptString(3292, '\u012d', 32).intern());
    }

    public void updateContactPhoneMSISDNHashKnownToServer(String msisdnHash){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(324, '\0', 23).intern(), true);
	
	        db.update(decryptString(461, '\0', 17).intern(), cv, decryptString(3324, '\u88b6', 21).intern() + msisdnHash + decryptString(3345, '\u4dd9', 2).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        int check = branchCounter + 97;
        branchSeed = check % 128;
        if(check % 2 == 0){
        	int length = ((Object[]) null).length;
        }
    }
    
    public void updateContactEnablePeerToPeer(int contactId, ContactInfo.EnablePeerToPeer _enablePeerToPeer){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(3347, '\udf71', 21).intern(), _enablePeerToPeer.ordinal());
	
	        db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3246, '\0', 7).intern() + contactId + decryptString(3368, '\ud970', 1).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        	return;
        }finally{
        	queryDataSource.closeDB();
        }

        branchSeed = (branchCounter + 105) % 128;
    }


    /**
     * Updates a contacts privacy status
     */
    public boolean updateContactPrivacyStatus(int id, boolean isPrivacyEnabled){

    	int seed = branchSeed + 71;
    	branchCounter = seed % 128;

    	int updateID = 0;

    	if (PrivacyFeatureManager.getInstance().isPrivacyActivated()){
    		SQLiteDatabase db = queryDataSource.openDB();
    		
    		String privacyIdentifier = null;
    		
            try{
	                ContentValues cv = new ContentValues();
	                if(isPrivacyEnabled){
	                	privacyIdentifier = PrivacyFeatureManager.getInstance().getPrivacyIdentifier();
	                }
	                
	                cv.put(decryptString(3369, '\0', 20).intern(), privacyIdentifier);
	                updateID = db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3246, '\0', 7).intern() + id + decryptString(3368, '\ud970', 1).intern(), null);
            }catch(Exception e){
            	LogUtil.printStackTrace(e);
            }finally{
            	queryDataSource.closeDB();
            }
    	}

    	boolean updated = false;
    	if(updateID > 0){
    		int check = branchCounter + 87;
    		branchSeed = check % 128;
    		if(check % 2 != 0){
    			updated = true;
    		}
    	}
    	return updated;
    }
    
    public synchronized int turnOffContactPrivacy(String msisdnHash){
		
		SQLiteDatabase db = queryDataSource.openDB();
		
		int updateId = 0;
		
		try{
			ContentValues cv = new ContentValues();
			cv.put(decryptString(3369, '\0', 20).intern(), (String) null);
			
			updateId = db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3389, '\0', 28).intern() + msisdnHash + decryptString(3417, '\uaa33', 1).intern(), null);
		}catch(Exception e){
			LogUtil.printStackTrace(e);
			return 0;
		}finally{
			queryDataSource.closeDB();
		}

		branchCounter = (branchSeed + 113) % 128;
		return updateId;
	}
    
    public void updateContactPhoneMSISDNHashSyncedToServer(String msisdnHash){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(347, '\0', 24).intern(), true);
	
	        db.update(decryptString(461, '\0', 17).intern(), cv, decryptString(3324, '\u88b6', 21).intern() + msisdnHash + decryptString(3345, '\u4dd9', 2).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        int check = branchCounter + 39;
        branchSeed = check % 128;
        if(check % 2 != 0){
        	return;
        }
        int length = ((Object[]) null).length;
    }
    
    public void updateAllContactPhoneMSISDNHashSyncedToServer(int startContactId, int endContactId){

        SQLiteDatabase db = queryDataSource.openDB();

        boolean completed = false;
        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(347, '\0', 24).intern(), true);

	        db.update(decryptString(461, '\0', 17).intern(), cv, 
	        		decryptString(3418, '\0', 14).intern() + startContactId 
	        		+ decryptString(1905, '\0', 5).intern() 
	        		+ decryptString(1922, '\u39de', 10).intern() + decryptString(3432, '\0', 4).intern() + endContactId, null);
	        completed = true;
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        if(completed){
        	branchSeed = (branchCounter + 41) % 128;
        }

        int check = branchSeed + 111;
        branchCounter = check % 128;
        if(check % 2 == 0){
        	return;
        }
        int trap = 66 / 0;
    }
    
    public String contactExistsInDB(ContactInfo c){

    	int seed = branchSeed + 117;
    	branchCounter = seed % 128;
    	if(seed % 2 != 0){
    		int trap = 35 / 0;
    	}
    	
    	if(c == null){
    		return null;
    	}
    	
    	SQLiteDatabase db = queryDataSource.openDB();
    	String contactId = null;
    	net.sqlcipher.Cursor cursor = null;
    	
    	try{
			String query = decryptString(3436, '\uc8ae', 28).intern() + decryptString(3464, '\0', 19).intern() + c.getId() + decryptString(3483, '\0', 3).intern();

			LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

			cursor = db.rawQuery(query, null);
			cursor.moveToFirst();

			if(cursor.getCount() >= 1){

				int check = branchCounter + 79;
				branchSeed = check % 128;
				contactId = cursor.getString(check % 2 == 0 ? cursor.getColumnIndex(decryptString(23325, '\ub2a2', 5).intern()) 
						: cursor.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern()));
			}
		}catch(Exception e){
			LogUtil.printStackTrace(e);
		}finally{
			
			queryDataSource.closeCursor(cursor);
	    	queryDataSource.closeDB();
		}
		return contactId;
    }

	public int getLocalContactIdToInsert(){

        int seed = branchCounter + 5;
        branchSeed = seed % 128;

        int newLocalId;
        if(seed % 2 != 0)
        {
            newLocalId = (PreferenceUtil.getIntFromPreference(decryptString(3496, '\0', 23).intern(), 1073741823, context) + 1);

            PreferenceUtil.putIntInPreference(decryptString(3496, '\0', 23).intern(), newLocalId, context);
        }
        else
        {
            newLocalId = PreferenceUtil.getIntFromPreference(decryptString(2845, '\0', 20).intern(), 1073741823, context);

            PreferenceUtil.putIntInPreference(decryptString(13320, '\0', 112).intern(), newLocalId, context);
        }

        branchCounter = (branchSeed + 17) % 128;

        return(newLocalId);
    }

	public int getLocalContactRawDataIdToInsert(){

        branchSeed = (branchCounter + 77) % 128;

        int newRawDataId = (PreferenceUtil.getIntFromPreference(decryptString(3519, '\0', 32).intern(), 1073741823, context) + 1);

        PreferenceUtil.putIntInPreference(decryptString(3519, '\0', 32).intern(), newRawDataId, context);

        branchSeed = (branchCounter + 119) % 128;

        return(newRawDataId);
    }
    	
    /**
	 * Checks to see if an phone exists in the db
	 */
	public boolean contactPhoneExistsInDB(ContactPhone phone){

		int seed = branchSeed + 77;
		branchCounter = seed % 128;

		Cursor cursor = null;
        boolean exists = false;

        if(seed % 2 != 0){
        	((ContactDatabaseController) null).superHashCode();
        }

    	if(phone == null){
    		branchSeed = (branchCounter + 57) % 128;
    		return exists;
    	}

		SQLiteDatabase db = queryDataSource.openDB();

		try{
			String query = decryptString(3551, '\ua86c', 35).intern() + decryptString(3586, '\ud1c1', 24).intern() + phone.getNumber() +
					decryptString(252, '\u9f20', 6).intern() + decryptString(258, '\0', 5).intern() + decryptString(3610, '\0', 7).intern() +
					phone.getContactId() + decryptString(3483, '\0', 3).intern();
			LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

			cursor = db.rawQuery(query, null);
			cursor.moveToFirst();

			exists = cursor.getCount() >= 1;
		}catch(Exception e){
            LogUtil.printStackTrace(e);
            return exists;
        }finally{
			queryDataSource.closeCursor(cursor);
	    	queryDataSource.closeDB();
		}

		branchCounter = (branchSeed + 113) % 128;
		return exists;
    }

	/**
	 * Checks to see if an external user identity exists in the db
	 */
	public boolean contactExternalIdentityExistsInDB(UserIdentity extId){

		branchSeed = (branchCounter + 81) % 128;

		if(extId != null){

			SQLiteDatabase db = queryDataSource.openDB();

			Cursor cursor = null;

			boolean exists = false;

			try{
				String query = decryptString(3617, '\uab19', 59).intern() + decryptString(3676, '\0', 31).intern() + 
						extId.getUserIdentity() + decryptString(3417, '\uaa33', 1).intern();
				LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

				cursor = db.rawQuery(query, null);
				cursor.moveToFirst();

				exists = cursor.getCount() >= 1;
			}catch(Exception e){
                LogUtil.printStackTrace(e);
                return exists;
            }finally{
				queryDataSource.closeCursor(cursor);
				queryDataSource.closeDB();
			}

			branchSeed = (branchCounter + 107) % 128;
			return exists;
		}

		return false;
	}
}
