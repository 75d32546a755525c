/*
 * Lists the files visible to the helper's Drive client and turns each into a
 * GoogleDriveFileHolder, copying optional fields only when the response has them. call delegates
 * to listFiles, which sends one list request whose fields and spaces come from getStringByKeys and
 * then walks the returned files. getStringByKeys rebuilds a string from a slice of the static
 * encodedChars table, using a key block of start, length, shift and rotation. The static index and
 * lastIndex counters are shared by all methods and rewritten as they run.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AppDataDriveServiceHelper$17 implements Callable
{
	private static int index =1;
	private static int lastIndex =0;
    private static char encodedChars[] = new char[0];
    final AppDataDriveServiceHelper helper;

    AppDataDriveServiceHelper$17(AppDataDriveServiceHelper helper)
    {
        this.helper = helper;
    }

	@Override
	public Object call() throws Exception {
		int i = index + 83;
    	lastIndex = i % 128;
		Object obj = listFiles();
		int j = lastIndex + 89;
        index = j % 128;
        // throws NullPointerException on this branch
        if(j % 2 == 0)
			((AppDataDriveServiceHelper$17) null).superHashCode();
		return obj;
	}

    public List<GoogleDriveFileHolder> listFiles()
        throws IOException
    {
        List<GoogleDriveFileHolder> arraylist = new ArrayList<>();
        // No query is set, so every file in the chosen spaces can appear. Only this one response
        // is read; no page token is followed.
        FileList fileList = AppDataDriveServiceHelper.access$000(helper).files().list().setFields(getStringByKeys(new int[0], null, true).intern()).setSpaces(getStringByKeys(new int[0], new byte[0], true).intern()).execute();
        int i=0;
        while(i < fileList.getFiles().size())
        {
            // A new holder is made for each file. Id and name are always set; the other fields
            // keep the holder's defaults unless present.
            GoogleDriveFileHolder googledrivefileholder = new GoogleDriveFileHolder();
            googledrivefileholder.setId(fileList.getFiles().get(i).getId());
            googledrivefileholder.setName(fileList.getFiles().get(i).getName());
            // Each optional attribute is checked for null first. A missing size, timestamp,
            // starred flag or MIME type therefore leaves the holder's value untouched rather than
            // overwriting it with null.
            if(fileList.getFiles().get(i).getSize() != null)
                googledrivefileholder.setSize(fileList.getFiles().get(i).getSize());
            if(fileList.getFiles().get(i).getModifiedTime() != null){
                googledrivefileholder.setModifiedTime(fileList.getFiles().get(i).getModifiedTime());
             int j = lastIndex + 57;
            index = j % 128;
            j %= 2;
            }
            if(fileList.getFiles().get(i).getCreatedTime() != null)
            {	int j = index + 11;
            lastIndex = j % 128;
                googledrivefileholder.setCreatedTime(fileList.getFiles().get(i).getCreatedTime());
            }
            if(fileList.getFiles().get(i).getStarred() != null)
            {	int j1 = index + 31;
            lastIndex = j1 % 128;
                googledrivefileholder.setStarred(fileList.getFiles().get(i).getStarred());
            if(j1 % 2 != 0)
            	((AppDataDriveServiceHelper$17) null).superHashCode();
            }
            if(fileList.getFiles().get(i).getMimeType() != null){
                googledrivefileholder.setMimeType(fileList.getFiles().get(i).getMimeType());
                int j = lastIndex + 47;
                index = j % 128;
                j %= 2;
            }
            arraylist.add(googledrivefileholder);
            i++;
            int j = index + 53;
            lastIndex = j % 128;
            j %= 2;
        }

        return arraylist;
    }
    
    /**
     * keys is read as start, length, shift and rotate at positions 0 to 3. bits and reverse select
     * the optional steps.
     */
    private static String getStringByKeys(int keys[], byte bits[], boolean reverse)
    {
        int i = index + 111;
    	lastIndex = i % 128;
    	i %= 2;
    	int j = 0;
    	int start = keys[j];
    	int length = keys[j+1];
    	int shift = keys[j+2];
    	int rotate = keys[j+3];
    	char source[] = encodedChars;
		int k1;
    	char chars[] = new char[length];
    	// Copies the slice into a fresh array, so later steps that work in place never modify
    	// encodedChars.
    	System.arraycopy(((Object) (source)), start, ((Object) (chars)), 0, length);
    	char decoded[];
        if(bits != null)
        {
            decoded = new char[length];
            char c = '\0';
            // Each decoded char is twice the stored char, plus one when its bit is 1, minus the
            // previous decoded char. For stored {3, 5} with bits {1, 0}, this gives 6 + 1 - 0 = 7,
            // then 10 - 7 = 3.
            for(int l1 = 0; l1 < length; l1++)
            {
            	i = lastIndex + 33;
            	index = i % 128;
            	i %= 2;
                if(bits[l1] == 1)
                    decoded[l1] = (char)((chars[l1] << 1) + 1 - c);
                else
                    decoded[l1] = (char)((chars[l1] << 1) - c);
                c = decoded[l1];
            }

        } else
        {
            decoded = chars;
        }
        // Rotates left by rotate places. With length 5 and rotate 2, abcde becomes cdeab.
        if(rotate > 0)
        {
            char copy[] = new char[length];
            System.arraycopy(((Object) (decoded)), 0, ((Object) (copy)), 0, length);
            System.arraycopy(((Object) (copy)), 0, ((Object) (decoded)), length - rotate, rotate);
            System.arraycopy(((Object) (copy)), rotate, ((Object) (decoded)), 0, length - rotate);
            i = lastIndex + 59;
        	index = i % 128;
        	i %= 2;
        }
        char result[];
        // Reversal writes into a new array, so decoded is not overwritten while it is still being
        // read.
        if(reverse)
        {
            result = new char[length];
            i = lastIndex + 109;
        	index = i % 128;
        	i %= 2;
            k1 = 0;
            for(; k1 < length; k1++)
                result[k1] = decoded[(length - k1) - 1];

        } else
        {
            result = decoded;
        }
        // shift only acts as an on/off switch here. The amount subtracted from each char is
        // keys[2], which holds the same value, so with shift 3, 'd' becomes 'a'.
        if(shift > 0)
            {
        	i = lastIndex + 119;
        	index = i % 128;
        	i %= 2;
        	for(k1 = 0; k1 < length; k1++)
            {
                result[k1] -= keys[2];
            }
           }
        return new String(result);
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
