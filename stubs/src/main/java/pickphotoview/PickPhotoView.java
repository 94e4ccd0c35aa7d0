// Stand-in for the pickphotoview module's PickPhotoView: opens the photo picker, whose picks come back under request code 21793.
package pickphotoview;

import android.app.Activity;
import android.content.Intent;

public class PickPhotoView {
    public static final int PICK_PHOTO_DATA = 0x5521;
    public static final String INTENT_IMG_LIST_SELECT = "intent_img_list_select";
    static final String EXTRA_SIZE = "pick_photo_size";
    static final String EXTRA_CAMERA = "show_camera";
    static final String EXTRA_SPAN = "span_count";

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, PickPhotoActivity.class);
        }

        public Builder setPickPhotoSize(int size) {
            intent.putExtra(EXTRA_SIZE, size);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra(EXTRA_CAMERA, showCamera);
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            intent.putExtra(EXTRA_SPAN, spanCount);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, PICK_PHOTO_DATA);
        }
    }
}
