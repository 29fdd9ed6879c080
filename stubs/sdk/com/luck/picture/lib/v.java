// Stand-in for the image-picker library's entry class (com.luck.picture.lib, named as the app
// calls it), which is not served in a matching version. It opens the system image picker
// (Intent.ACTION_GET_CONTENT) and reads the picked items back from the result intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class v {

    /** Where picked content is copied to, so that each item has a file path. */
    private static Context appContext;
    private final Activity activity;

    private v(Activity activity) {
        this.activity = activity;
    }

    /** Starts a pick from the given activity. */
    public static v a(Activity activity) {
        appContext = activity.getApplicationContext();
        return new v(activity);
    }

    /** Chooses the media type (com.luck.picture.lib.c.b_2.b() for images) and gives the options. */
    public Builder a(int mimeType) {
        return new Builder(activity, mimeType);
    }

    /** The items picked, from a result intent of the picker: its clip data, else its data Uri. */
    public static List<com.luck.picture.lib.d.b_2> a(Intent data) {
        List<com.luck.picture.lib.d.b_2> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    items.add(new com.luck.picture.lib.d.b_2(pathOf(uri)));
                }
            }
        } else if (data.getData() != null) {
            items.add(new com.luck.picture.lib.d.b_2(pathOf(data.getData())));
        }
        return items;
    }

    /** A file Uri's path; content is copied to the cache folder and that file's path given. */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }

    /**
     * Pick options. The system picker honours the media type and whether more than one item may
     * be picked (max count above 1); it has no counterpart for the other options, which are
     * accepted and left unused.
     */
    public static class Builder {

        private final Activity activity;
        private final int mimeType;
        private int maxSelectNum = 1;

        Builder(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        /** Theme style of the picker screen. */
        public Builder a(int style) {
            return this;
        }

        /** Most items that may be picked. */
        public Builder c(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder d(int value) {
            return this;
        }

        public Builder h(int value) {
            return this;
        }

        public Builder b(int value) {
            return this;
        }

        public Builder l(int value) {
            return this;
        }

        public Builder i(int value) {
            return this;
        }

        public Builder j(int value) {
            return this;
        }

        public Builder c(int width, int height) {
            return this;
        }

        public Builder a(int x, int y) {
            return this;
        }

        public Builder a(boolean value) {
            return this;
        }

        public Builder b(boolean value) {
            return this;
        }

        public Builder c(boolean value) {
            return this;
        }

        public Builder f(boolean value) {
            return this;
        }

        public Builder g(boolean value) {
            return this;
        }

        public Builder h(boolean value) {
            return this;
        }

        public Builder i(boolean value) {
            return this;
        }

        public Builder j(boolean value) {
            return this;
        }

        public Builder k(boolean value) {
            return this;
        }

        public Builder m(boolean value) {
            return this;
        }

        public Builder n(boolean value) {
            return this;
        }

        public Builder o(boolean value) {
            return this;
        }

        public Builder p(boolean value) {
            return this;
        }

        public Builder q(boolean value) {
            return this;
        }

        /** Opens the system image picker; its result comes to onActivityResult with requestCode. */
        public void m(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == com.luck.picture.lib.c.b_2.b() ? "image/*" : "*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
