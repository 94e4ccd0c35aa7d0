// Stand-in for Matisse's picker screen: a grid of the image or video files on external storage of the chosen types; Apply returns the picked ones as Matisse's result extras.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final List<File> files = new ArrayList<>();
    private final List<File> selected = new ArrayList<>();
    private SelectionSpec spec;
    private Button apply;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        final int size = getResources().getDisplayMetrics().widthPixels / spec.spanCount;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        apply = new Button(this);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> uris = new ArrayList<>();
                ArrayList<String> paths = new ArrayList<>();
                for (File f : selected) {
                    uris.add(Uri.fromFile(f));
                    paths.add(f.getPath());
                }
                setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent()
                        .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                        .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
                finish();
            }
        });
        root.addView(apply);
        GridView grid = new GridView(this);
        grid.setNumColumns(spec.spanCount);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(MatisseActivity.this);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                spec.imageEngine.loadThumbnail(MatisseActivity.this, size, image, Uri.fromFile(files.get(position)));
                int index = selected.indexOf(files.get(position));
                if (index >= 0) {
                    TextView badge = new TextView(MatisseActivity.this);
                    badge.setText(spec.countable ? String.valueOf(index + 1) : "\u2713");
                    badge.setTextColor(Color.WHITE);
                    badge.setBackgroundColor(Color.rgb(30, 138, 232));
                    badge.setGravity(Gravity.CENTER);
                    cell.addView(badge, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.END | Gravity.TOP));
                }
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(files.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        update();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> found = new ArrayList<>();
                // Files are found by walking external storage and matching file-name extensions,
                // skipping names that start with a dot. Matisse queries MediaStore instead, so
                // here files the media scanner never indexed are listed too.
                scan(Environment.getExternalStorageDirectory(), found);
                Collections.sort(found, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        files.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void scan(File dir, List<File> found) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                scan(f, found);
            } else if (MimeType.of(f.getName(), spec.mimeTypeSet) != null) {
                found.add(f);
            }
        }
    }

    private void toggle(File file) {
        if (!selected.remove(file)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "You can only select up to " + spec.maxSelectable + " media files", Toast.LENGTH_SHORT).show();
                return;
            }
            MimeType type = MimeType.of(file.getName(), spec.mimeTypeSet);
            Item item = new Item(type, Uri.fromFile(file), file.length(), type.toString().startsWith("video") ? duration(file) : 0);
            for (Filter filter : spec.filters) {
                // Only filters whose constraint types contain the item are asked; Matisse calls
                // filter on every item and leaves the needFiltering check to each filter.
                IncapableCause cause = filter.needFiltering(this, item) ? filter.filter(this, item) : null;
                if (cause != null) {
                    Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            selected.add(file);
        }
        update();
    }

    /**
     * Reads the length from the file itself, giving 0 on any failure; Matisse takes it from
     * MediaStore.
     */
    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void update() {
        apply.setText("Apply (" + selected.size() + "/" + spec.maxSelectable + ")");
        adapter.notifyDataSetChanged();
    }
}
