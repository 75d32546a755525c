// Stand-in (stubs/) for the encrypted store's File: the path is the virtual one (as the app keeps
// it), every file operation works on the real file VirtualFileSystem maps it to.
package info.briletia.iocipher;

import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

public class File extends java.io.File {

    public File(String path) {
        super(path);
    }

    public File(String parent, String child) {
        super(parent, child);
    }

    public File(java.io.File parent, String child) {
        super(parent, child);
    }

    java.io.File real() {
        return VirtualFileSystem.get().realFile(getPath());
    }

    @Override public boolean exists() { return real().exists(); }
    @Override public boolean isFile() { return real().isFile(); }
    @Override public boolean isDirectory() { return real().isDirectory(); }
    @Override public boolean canRead() { return real().canRead(); }
    @Override public boolean canWrite() { return real().canWrite(); }
    @Override public long length() { return real().length(); }
    @Override public long lastModified() { return real().lastModified(); }
    @Override public boolean setLastModified(long time) { return real().setLastModified(time); }
    @Override public boolean delete() { return real().delete(); }
    @Override public boolean mkdir() { return real().mkdir(); }
    @Override public boolean mkdirs() { return real().mkdirs(); }
    @Override public boolean createNewFile() throws IOException { return real().createNewFile(); }

    @Override
    public boolean renameTo(java.io.File dest) {
        java.io.File target = dest instanceof File ? ((File) dest).real() : dest;
        return real().renameTo(target);
    }

    @Override
    public String[] list() {
        return real().list();
    }

    @Override
    public File[] listFiles() {
        return listFiles((FileFilter) null);
    }

    @Override
    public File[] listFiles(FileFilter filter) {
        String[] names = list();
        if (names == null) return null;
        ArrayList<File> files = new ArrayList<>();
        for (String name : names) {
            File f = new File(this, name);
            if (filter == null || filter.accept(f)) files.add(f);
        }
        return files.toArray(new File[0]);
    }

    @Override
    public File[] listFiles(FilenameFilter filter) {
        String[] names = list();
        if (names == null) return null;
        ArrayList<File> files = new ArrayList<>();
        for (String name : names) {
            if (filter == null || filter.accept(this, name)) files.add(new File(this, name));
        }
        return files.toArray(new File[0]);
    }

    @Override
    public File getParentFile() {
        String parent = getParent();
        return parent == null ? null : new File(parent);
    }

    @Override
    public File getAbsoluteFile() {
        return new File(getAbsolutePath());
    }
}
