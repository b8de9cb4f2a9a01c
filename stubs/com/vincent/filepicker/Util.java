// Stand-in for MultiType-FilePicker's Util: a Uri for a picture file that ContentResolver can open.
package com.vincent.filepicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class Util {

    public static Uri getImageContentUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
