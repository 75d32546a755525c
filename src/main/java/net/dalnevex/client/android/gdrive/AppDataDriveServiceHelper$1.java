/*
 * Creates a metadata-only file in Google Drive when run as a Callable and yields the new file's
 * id. call delegates to createFile, which builds the metadata (one parent, a MIME type and the
 * given name), sends it through the helper's Drive client and reads back the id. decodeString
 * supplies the parent, the MIME type and the error text. The static index and lastIndex counters
 * are shared by all three methods and rewritten on every call, so their values depend on the order
 * and number of earlier calls across all instances.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

class AppDataDriveServiceHelper$1 implements Callable
{

    /**
     * Owning helper whose Drive client performs the request.
     */
    final AppDataDriveServiceHelper helper;
    /**
     * Used unchanged as the Drive file name.
     */
    final String fileName;
    private static int lastIndex = 0;
    private static long seed = -858868783269687214L;
    private static int index = 1;
    private static char encodedChars[] = new char[0];

    AppDataDriveServiceHelper$1(AppDataDriveServiceHelper helper, String fileName)
    {
        this.helper = helper;
        this.fileName = fileName;
    }

	@Override
	public Object call() throws Exception {
		int i = index + 103;
        lastIndex = i % 128;
        i %= 2;
		Object obj = createFile();
		int j = index + 75;
		lastIndex = j % 128;
		// throws NullPointerException on this branch
		if(j % 2 != 0)
			return ((Object) (((Object[])null)).length);
		return obj;
	}
    
    public String createFile()
        throws IOException
    {
        // No content is attached, so Drive creates an entry that holds metadata only.
        File file = (new File()).setParents(Collections.singletonList(decodeString(0, '\u436f', 4).intern())).setMimeType(decodeString(4, '\0', 10).intern()).setName(fileName);
        com.google.api.services.drive.model.File file1 = AppDataDriveServiceHelper.access$000(helper).files().create(file).execute();
        // A null response becomes an IOException, so callers never receive a null id.
        if(file1 == null)
        {
            throw new IOException(decodeString(14, '\ua0c1', 42).intern());
        } else
        {
            String s = file1.getId();
			int j = lastIndex + 13;
			index = j % 128;
			if(j % 2 == 0)
				((AppDataDriveServiceHelper$1) null).superHashCode();
            return s;
        }
    }
    
    private static String decodeString(int offset, char key, int length)
    {
    	int l = index + 63;
        lastIndex = l % 128;
        l %= 2;
    	char ch[] = new char[length];
    	int i1=0;
    	l = index + 69;
        lastIndex = l % 128;
        l %= 2;
        // Each output char is the source char at offset + i, XORed with i * seed and with key,
        // then cut to 16 bits. At i = 0 the seed term is zero, so the first char is just the
        // source char XOR key.
        for(; i1 < length; i1++)
            ch[i1] = (char)(encodedChars[offset + i1] ^ (long)i1 * seed ^ (long)key);

        String s = new String(ch);
        int k = lastIndex + 121;
		index = k % 128;
		if(k % 2 == 0)
		{
			int nullLength = ((Object[])null).length;
		}
		return s;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
