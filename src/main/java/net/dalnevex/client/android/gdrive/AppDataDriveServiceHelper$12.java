/*
 * Searches Google Drive for files that match a given name and MIME type and returns them as
 * GoogleDriveFileHolder objects. call delegates to listFiles, which builds a query string from
 * decoded fragments placed around fileName and mimeType. It restricts the search space and
 * response fields, runs one list request through the helper's Drive client, and copies each
 * result. The static index and lastIndex counters are shared by the methods and rewritten on every
 * call.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AppDataDriveServiceHelper$12 implements Callable{
    final AppDataDriveServiceHelper helper;
    final String fileName;
    final String mimeType;
    
    private static int lastIndex = 0;
    private static int index = 1;
    private static long seed = 7746768879381939461L;
    private static char encodedChars[] = new char[0];

    AppDataDriveServiceHelper$12(AppDataDriveServiceHelper helper, String fileName, String mimeType)
    {
        this.helper = helper;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

	@Override
	public Object call() throws Exception {
		int i = lastIndex + 57;
    	index = i % 128;
    	i %= 2;
    	Object obj = listFiles();
		i = lastIndex + 29;
        index = i % 128;
        // throws NullPointerException on this branch
        if(i % 2 == 0)
			((AppDataDriveServiceHelper$12) null).superHashCode();
		return obj;
	}
    
    public List<GoogleDriveFileHolder> listFiles()
        throws IOException
    {
        List<GoogleDriveFileHolder> arraylist = new ArrayList<>();
        int i = 0;
        // The query is assembled as fragment, fileName, fragment, mimeType, fragment, with both
        // values inserted exactly as given.
        FileList fileList = AppDataDriveServiceHelper.access$000(helper).files().list().setQ((new StringBuilder()).append(decodeString(0, '\0', 8).intern()).append(fileName).append(decodeString(8, '\0', 17).intern()).append(mimeType).append(decodeString(25, '\u6ffe', 1).intern()).toString()).setSpaces(decodeString(26, '\u0239', 13).intern()).setFields(decodeString(39, '\0', 53).intern()).execute();
        int j = index + 91;
        lastIndex = j % 128;
        j %= 2;
        // One list request is made and no page token is followed, so only the files in that
        // response are copied. An empty response yields an empty list.
        for (; i < fileList.getFiles().size(); i++)
        {
            GoogleDriveFileHolder googledrivefileholder = new GoogleDriveFileHolder();
            googledrivefileholder.setId(fileList.getFiles().get(i).getId());
            googledrivefileholder.setName(fileList.getFiles().get(i).getName());
            // modifiedTime and size are copied as returned, with no null check, unlike the full
            // listing.
            googledrivefileholder.setModifiedTime(fileList.getFiles().get(i).getModifiedTime());
            googledrivefileholder.setSize(fileList.getFiles().get(i).getSize());
            arraylist.add(googledrivefileholder);
        }

        return arraylist;
    }
    
    private static String decodeString(int offset, char key, int length)
    {
    	int k = index + 61;
        lastIndex = k % 128;
        k %= 2;
    	char chars[] = new char[length];
    	int l =0;
        int i1;
        for(i1 = l; i1 < length; i1++)
        {
            // Same scheme as the other helpers: the source char at offset + i is XORed with i *
            // seed and key, so the first char depends only on key.
            chars[i1] = (char)(encodedChars[offset + i1] ^ (long)i1 * seed ^ (long)key);
            k = lastIndex + 73;
            index = k % 128;
            k %= 2;
        }

        String s = new String(chars);

        return s;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
