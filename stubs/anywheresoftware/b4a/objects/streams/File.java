/*
 * Stand-in for the B4A runtime's File keywords: the assets folder's name, the virtual assets
 * folder a debug run may use, and joining paths.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
    /**
     * Set when the program runs with its assets unpacked into a folder; null otherwise.
     */
    public static String virtualAssetsFolder;

    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String Combine(String Dir, String FileName) {
        return new java.io.File(Dir, FileName).toString();
    }

    /**
     * Files in the virtual assets folder are stored under lower-case names.
     */
    public static String getUnpackedVirtualAssetFile(String FileName) {
        return FileName.toLowerCase(BA.cul);
    }
}
