// Stand-in for the pickphotoview module's picker screen: hosts PickPhotoFragment.
package pickphotoview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class PickPhotoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PickPhotoFragment()).commit();
        }
    }
}
