/*
 * Gives every screen a hostActivity field, which BaseActivity.onCreate points at the screen
 * itself.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity that every screen is; hostActivity is the screen itself.
 */
public abstract class ActivityContext extends AppCompatActivity {
    public ActivityContext hostActivity;
}
