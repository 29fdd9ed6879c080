// Stand-in for the image-picker library's picked-media entity (com.luck.picture.lib, named as the
// app calls it), which is not served in a matching version; see com.luck.picture.lib.v.
package com.luck.picture.lib.d;

/**
 * One picked item. The stand-in picker does not compress, so the compressed path is unset and
 * the item reads its original path: a file path (picked content is copied to a file).
 */
public class b_2 {

    private final String path;
    private String compressPath;
    private boolean compressed;

    public b_2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
