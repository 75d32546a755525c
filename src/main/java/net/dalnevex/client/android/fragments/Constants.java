/*
 * Only string keys live here, shared between the file broadcasts and the code that reads them. The
 * private constructor means the class is never instantiated.
 */
package net.dalnevex.client.android.fragments;

/**
 * Extra keys of the file broadcasts (FileUtil.FILE_CHANGED_ACTION, FILE_DOWNLOAD_ACTION, FOLDER_CREATED_ACTION)
 * that FilesNavigationFragment reads: the bundle under EXTRA and the values inside it.
 */
final class Constants {
    static final String EXTRA = "extra";
    static final String EXTRA_2 = "extra_2";
    static final String EXTRA_3 = "extra_3";
    static final String PRIVATE_DOWNLOAD = "private_download";

    private Constants() {
    }
}
