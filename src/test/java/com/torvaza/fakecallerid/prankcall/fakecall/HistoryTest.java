/*
 * Checks the call history screen against rows written straight into the Room database through
 * AppDatabase's DAO. Every test reaches HistoryActivity the way a user does, by clicking the
 * history button on MainActivity and building the activity it started. It then waits until the
 * list has an adapter, because the screen loads its rows off the main thread. The test's own
 * database reads and writes go through offMain for the same reason. AppDatabase.instance is a
 * shared static, so it is closed and cleared after each test.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.HistoryActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.calls.CallEventData;
import app.util.StoragePermissions;

/** The call history: saved calls newest first, the empty state, delete all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HistoryActivity history;
    private RecyclerView list;

    @After
    public void reset() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** Room refuses the main thread, so the test's own reads and writes run on a worker too. */
    private <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks until the work finishes, so a saved row is committed before the screen is
        // opened. An exception thrown inside the work comes back wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private void save(String name, String image) throws Exception {
        offMain(() -> {
            // Every row gets the number "0300 " plus the name, duration 00:12 and date 5/3/2024.
            // The first test reads these back from the row views.
            AppDatabase.getInstance(app).getCallDao().insert(new CallEventData(name, "0300 " + name, image, "00:12", "5/3/2024"));
            return null;
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds). Each round idles the main
        // looper so results posted back from the worker get delivered. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void openFromMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.history).performClick();
        // The history screen is built from the intent MainActivity really started, so a click that
        // started something else would fail here.
        history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The list is laid out at a fixed 1080 by 1800 so that view holders exist. Without this
        // layout, findViewHolderForAdapterPosition returns null and row or image would throw.
        list.layout(0, 0, 1080, 1800);
    }

    private String row(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private Drawable image(int position) {
        return ((ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.historyImage)).getDrawable();
    }

    @Test
    public void listShowsTheSavedCallsNewestFirstOrTheEmptyText() throws Exception {
        openFromMain();
        // Opened before anything is saved, the list has no items and the empty-state text is
        // visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.noDataTxt).getVisibility());

        save("Ann", "no_image");
        save("Bob", "no_image");
        // The screen is opened again to load the two new rows. Bob, saved after Ann, must sit at
        // position 0.
        openFromMain();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.noDataTxt).getVisibility());
        // The four text views of the top row are joined with spaces so one assert checks name,
        // number, date and duration together.
        assertEquals("Bob 0300 Bob 5/3/2024 00:12", row(0, R.id.historyName) + " " + row(0, R.id.historyNumber)
                + " " + row(0, R.id.historyDate) + " " + row(0, R.id.historyDuration));
        assertEquals("Ann", row(1, R.id.historyName));
    }

    @Test
    public void deleteEmptiesTheTableAndShowsTheEmptyText() throws Exception {
        save("Ann", "no_image");
        openFromMain();
        history.findViewById(R.id.delete).performClick();
        // Deleting works in the background, so the test waits for the adapter to empty. It then
        // checks both the empty text and the table itself.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.noDataTxt).getVisibility());
        assertEquals(0, offMain(() -> AppDatabase.getInstance(app).getCallDao().getAll()).size());
    }

    @Test
    public void rowImageFollowsTheCallScreensRule() throws Exception {
        // The photo row's image comes from a content URI. The shadow resolver serves an 8x8 PNG
        // for that URI, and storage permission is granted so the row can read it.
        Uri photo = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(app).grantPermissions(StoragePermissions.STORAGE_PERMISSION);
        save("Photo", photo.toString());
        save("Mom", app.getString(R.string.mom));
        save("Nobody", "no_image");
        openFromMain();
        // Newest first puts Nobody at 0 with caller_info_blue and Mom at 1 with the mom drawable,
        // chosen by the stored string. Photo is at 2, decoded from the 8-pixel-wide PNG.
        assertEquals(app.getDrawable(R.drawable.caller_info_blue).getConstantState(), image(0).getConstantState());
        assertEquals(app.getDrawable(R.drawable.mom).getConstantState(), image(1).getConstantState());
        assertEquals(8, ((BitmapDrawable) image(2)).getBitmap().getWidth());
    }

    @Test
    public void upBackAndTheBackViewCloseAndTheBottomNavigationOpensScreens() throws Exception {
        openFromMain();
        history.findViewById(R.id.btm_Home).performClick();
        // btm_Home only starts MainActivity. Each of the three closing paths that follow gets a
        // freshly opened screen, since an activity that is already finishing cannot show whether
        // the next path closes it.
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        history.onSupportNavigateUp();
        assertTrue(history.isFinishing());
        openFromMain();
        history.onBackPressed();
        assertTrue(history.isFinishing());
        openFromMain();
        history.findViewById(R.id.historyBack).performClick();
        assertTrue(history.isFinishing());
    }
}
