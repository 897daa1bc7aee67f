// Stand-in under the shrunk name the code uses for Firebase Crashlytics' report file
// (CrashlyticsReport.FilesPayload.File, not served): a file's name and contents.
package dh;

public final class f_2 {
    public final String filename;
    public final byte[] contents;

    public f_2(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
