/* Stand-in for MultiImageSelector (me.nereo.multi_image_selector), which no registry serves: lists MediaStore images and returns the ticked paths. */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    private final ArrayList<String> images = new ArrayList<String>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        setResult(RESULT_CANCELED);
        Intent in = getIntent();
        // The show-camera extra is never read, so no camera entry appears, unlike the library,
        // which offers one when it is set.
        final int max = Math.max(1, in.getIntExtra(EXTRA_SELECT_COUNT, 9));
        ArrayList<String> origin = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        loadImages();

        list = new ListView(this);
        // Images appear as a plain list of file paths, not the library's grid of thumbnails
        // grouped by folder.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, images));
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        if (origin != null) {
            for (String path : origin) {
                int pos = images.indexOf(path);
                if (pos >= 0 && list.getCheckedItemCount() < max) list.setItemChecked(pos, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> finishWith(checked()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(ok, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
    }

    private void loadImages() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) return;
        try {
            int col = c.getColumnIndex(MediaStore.Images.Media.DATA);
            while (col >= 0 && c.moveToNext()) {
                String path = c.getString(col);
                if (path != null && !path.isEmpty()) images.add(path);
            }
        } finally {
            c.close();
        }
    }

    private ArrayList<String> checked() {
        ArrayList<String> out = new ArrayList<String>();
        SparseBooleanArray ticks = list.getCheckedItemPositions();
        for (int i = 0; ticks != null && i < images.size(); i++) if (ticks.get(i)) out.add(images.get(i));
        return out;
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
