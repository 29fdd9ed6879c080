// Stand-in for the image-picker library's media-type config class (com.luck.picture.lib, named as
// the app calls it), which is not served in a matching version; see com.luck.picture.lib.v.
package com.luck.picture.lib.c;

public final class b_2 {

    /** Media type: images. */
    static final int TYPE_IMAGE = 1;

    /** The image media type. */
    public static int b() {
        return TYPE_IMAGE;
    }
}
