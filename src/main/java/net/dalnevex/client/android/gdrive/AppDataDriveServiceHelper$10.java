/*
 * Uploads a local file to Google Drive with a progress listener and returns its id and name
 * wrapped in a GoogleDriveFileHolder. call runs uploadFile, which picks the parent folder and
 * builds metadata named after the local file. It then attaches the file body with the given MIME
 * type and runs a chunked media upload through the helper's Drive client. decodeString supplies
 * the default parent and the requested response fields. The static rotation and index counters are
 * shared by all methods and change on each call.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import decoder.CharCipher;

class AppDataDriveServiceHelper$10 implements Callable{
    final AppDataDriveServiceHelper helper;
    final File localFile;
    final String folderId;
    final String mimeType;
    final MediaHttpUploaderProgressListener progressListener;
    private static int rotation = 0;
    private static long seed = 2153552693858958404L;
    private static int index = 1;

    AppDataDriveServiceHelper$10(AppDataDriveServiceHelper helper, String folderId, File localFile, String mimeType,
            MediaHttpUploaderProgressListener progressListener)
    {
        this.helper = helper;
        this.folderId = folderId;
        this.localFile = localFile;
        this.mimeType = mimeType;
        this.progressListener = progressListener;
    }

    @Override
	public Object call() throws Exception {
    	int i = rotation + 11;
    	index = i % 128;
    	int j = i % 2;
    	GoogleDriveFileHolder GoogleDriveFileHolder = uploadFile();
    	// throws NullPointerException on this branch
    	if(j == 0)
    	{
    		int nullLength = ((Object[])null).length;
    	}
		return GoogleDriveFileHolder;
	}
	
    public GoogleDriveFileHolder uploadFile()
        throws IOException
    {
    	int i = rotation + 9;
    	index = i % 128;
    	i %= 2;
    	List list;
        // A given folderId is used as the only parent. Only when it is null does a decoded default
        // parent take its place.
        if(folderId != null){
        	list = Collections.singletonList(folderId);
        } else
        {
        	i = rotation + 53;
        	index = i % 128;
        	list = Collections.singletonList(decodeString(new char[]{}).intern());
        	if(i % 2 == 0)
        		i = 57/0;
        	i = index + 37;
        	rotation = i % 128;
        	i %= 2;
        }
        com.google.api.services.drive.model.File file = (new com.google.api.services.drive.model.File()).setParents(list).setName(localFile.getName());
        // The body is streamed from localFile with mimeType as its content type. The Drive name
        // comes from localFile.getName(), so the directories in the path are not sent.
        FileContent filecontent = new FileContent(mimeType, localFile);
        Drive.Files.Create create = AppDataDriveServiceHelper.access$000(helper).files().create(file, filecontent).setFields(decodeString(new char[]{}).intern());

        // 2097152 bytes is 2 MiB, eight times the 256 KiB unit that resumable-upload chunk sizes
        // must be a multiple of. The listener receives progress as the upload proceeds.
        create.getMediaHttpUploader().setProgressListener(progressListener).setChunkSize(2097152);
        com.google.api.services.drive.model.File file1 = create.execute();
        GoogleDriveFileHolder googledrivefileholder = new GoogleDriveFileHolder();
        // Only the id and name of the response are copied. The holder's other fields stay at their
        // defaults.
        googledrivefileholder.setId(file1.getId());
        googledrivefileholder.setName(file1.getName());
        return googledrivefileholder;
    }
    
    /**
     * The decrypted array's first four chars act as a key. Each char from position 4 on is XORed
     * with key char j % 4 and with (j - 4) * seed, so j = 5 uses chars[1] and one seed. The key
     * chars are left out of the returned string.
     */
    private static String decodeString(char chars[])
    {
    	int i = rotation + 85;
    	index = i % 128;
    	i %= 2;
        chars = CharCipher.decrypt(seed, chars);
        for(int j = 4; j < chars.length; j++){
        	i = index + 99;
        	rotation = i % 128;
        	i %= 2;
            chars[j] = (char)(chars[j] ^ chars[j % 4] ^ (long)(j - 4) * seed);
            i = rotation + 39;
        	index = i % 128;
        	i %= 2;
        }

        return new String(chars, 4, chars.length - 4);
    }
}
