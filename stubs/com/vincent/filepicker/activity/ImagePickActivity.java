// Stand-in for MultiType-FilePicker's ImagePickActivity: lists the pictures under DCIM and Pictures
// on external storage and returns the tapped ones as the Parcelable list "ResultPickImage", at
// most "MaxNumber" of them (with 1, a tap returns at once).
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends Activity {

    private final List<File> images = new ArrayList<>();
    private ListView listView;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra("MaxNumber", 1);
        // This stub walks the DCIM and Pictures directories on disk, while the library's picker
        // reads pictures from MediaStore, so the two can list different files.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        List<String> names = new ArrayList<>();
        for (File f : images) {
            names.add(f.getName());
        }
        listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        if (maxNumber > 1) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> returnPicked(-1));
            root.addView(done);
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        } else {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (maxNumber <= 1) {
                returnPicked(position);
            } else if (listView.getCheckedItemCount() > maxNumber) {
                listView.setItemChecked(position, false);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        listView.setEmptyView(empty);
        setContentView(root);
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(f);
            }
        }
    }

    /**
     * Returns the picture at position, or with -1 the checked ones.
     */
    private void returnPicked(int position) {
        ArrayList<ImageFile> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (position < 0 ? checked.get(i) : i == position) {
                picked.add(new ImageFile(images.get(i).getAbsolutePath()));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        finish();
    }
}
