// Stand-in for the pickphotoview module's PickPhotoFragment: a grid of the image files on external storage (and a camera tile); Done hands the picked paths to the host activity's result.
package pickphotoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PickPhotoFragment extends Fragment {
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private boolean camera;
    private File cameraFile;
    private Button done;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        max = intent.getIntExtra(PickPhotoView.EXTRA_SIZE, 9);
        camera = intent.getBooleanExtra(PickPhotoView.EXTRA_CAMERA, false);
        final int size = getResources().getDisplayMetrics().widthPixels / intent.getIntExtra(PickPhotoView.EXTRA_SPAN, 4);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(getContext());
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(selected);
            }
        });
        root.addView(done);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(intent.getIntExtra(PickPhotoView.EXTRA_SPAN, 4));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return camera && position == 0 ? null : photos.get(position - (camera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = (String) getItem(position);
                if (path == null) {
                    TextView tile = new TextView(getContext());
                    tile.setText("Camera");
                    tile.setGravity(Gravity.CENTER);
                    tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return tile;
                }
                ImageView image = new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(6, 6, 6, 6);
                image.setBackgroundColor(selected.contains(path) ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
                Glide.with(PickPhotoFragment.this).load(new File(path)).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                if (path == null) {
                    takePhoto();
                } else if (selected.remove(path) || selected.size() < max && selected.add(path)) {
                    updateDone();
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        updateDone();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> found = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), found);
                Collections.sort(found, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                done.post(new Runnable() {
                    @Override
                    public void run() {
                        for (File f : found) photos.add(f.getPath());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
        return root;
    }

    private static void scan(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) {
                scan(f, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                found.add(f);
            }
        }
    }

    private void updateDone() {
        done.setText("Done (" + selected.size() + "/" + max + ")");
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, PickPhotoView.PICK_PHOTO_DATA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PickPhotoView.PICK_PHOTO_DATA && resultCode == Activity.RESULT_OK && cameraFile.length() > 0) {
            finish(new ArrayList<>(Arrays.asList(cameraFile.getPath())));
        }
    }

    private void finish(ArrayList<String> paths) {
        Activity activity = getActivity();
        if (paths.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PickPhotoView.INTENT_IMG_LIST_SELECT, paths));
        }
        activity.finish();
    }
}
