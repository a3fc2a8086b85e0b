package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreationActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.data.FileLocations;
import app.data.ThemeDatabase;

/** Saved posts and stories: the share screen (share, rate, delete) and my creations. */
@RunWith(RobolectricTestRunner.class)
public class SavedPostsTest {

    @Before
    public void setUp() throws Exception {
        Device.setUp();
    }

    @Test
    public void aNewPostIsSharedThroughTheProviderThenTheRatingSheetLeadsBackToItsCategory() throws Exception {
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
        StandIn.signUp("Corner Bakery");
        // The post's theme was chosen in Diwali's grid.
        Intent diwali = new Intent().putExtra("screen", "home").putExtra("subCategoryId", 101).putExtra("subCategoryName", "Diwali");
        BAThemeActivity grid = Robolectric.buildActivity(BAThemeActivity.class, diwali).setup().get();
        grid.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        File post = Device.picture(new File(FileLocations.getInstance().getPostPath(RuntimeEnvironment.getApplication())), "brandAd365_1.png", 108, 108, Color.BLUE);
        Intent intent = new Intent().putExtra("basePath", post.getPath()).putExtra("screenType", "postCreateScreen");
        ActivityController<BASharePostsActivity> controller = Robolectric.buildActivity(BASharePostsActivity.class, intent).setup();
        BASharePostsActivity share = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, share.binding.toolbarInclude.btnDelete.getVisibility());
        // The toolbar's actions stand at its end, clear of Back.
        View actions = (View) share.binding.toolbarInclude.btnShare.getParent();
        assertTrue(actions.getLeft() >= share.binding.toolbarInclude.backButton.getRight());
        assertEquals(((View) actions.getParent()).getWidth(), actions.getRight());

        share.shareSheet.binding.shareFile.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.apps.brandad365.provider", uri.getAuthority());
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).read() >= 0);

        // Back from the chooser, the rating sheet asks for a review.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.reviewSheet.isAdded());
        shadowOf(share).clearNextStartedActivities();
        share.reviewSheet.binding.moreBrowse.performClick();
        Intent more = shadowOf(share).getNextStartedActivity();
        assertEquals(BAThemeActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Diwali", more.getStringExtra("subCategoryName"));
    }

    @Test
    public void theShareAndRatingSheetsShownWhenTheScreenIsRecreatedCloseAndItShowsItsOwn() throws Exception {
        StandIn.ensureRunning();
        StandIn.signUp("Corner Bakery");
        File post = Device.picture(new File(FileLocations.getInstance().getPostPath(RuntimeEnvironment.getApplication())), "brandAd365_5.png", 108, 108, Color.BLUE);
        Intent intent = new Intent().putExtra("basePath", post.getPath()).putExtra("screenType", "postCreateScreen");
        ActivityController<BASharePostsActivity> controller = Robolectric.buildActivity(BASharePostsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(controller.get().shareSheet), controller.get().getSupportFragmentManager().getFragments());
        controller.get().shareSheet.binding.shareFile.performClick();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().reviewSheet.isAdded());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(controller.get().shareSheet), controller.get().getSupportFragmentManager().getFragments());
    }

    @Test
    public void myCreationsListsPostsAndStoriesAndATapOpensItsShareScreenWhereItIsDeleted() throws Exception {
        File post = Device.picture(new File(FileLocations.getInstance().getPostPath(RuntimeEnvironment.getApplication())), "brandAd365_2.png", 108, 108, Color.BLUE);
        Device.picture(new File(FileLocations.getInstance().getStoriesPath(RuntimeEnvironment.getApplication())), "brandAd365_3.png", 108, 108, Color.BLUE);
        Device.picture(new File(FileLocations.getInstance().getStoriesPath(RuntimeEnvironment.getApplication())), "brandAd365_4.png", 108, 108, Color.BLUE);
        BAThemeCreationActivity creations = Robolectric.buildActivity(BAThemeCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = creations.binding.viewPager;
        RecyclerView posts = pager.getChildAt(0).findViewById(R.id.creationRecyclerView);
        RecyclerView stories = pager.getChildAt(1).findViewById(R.id.creationRecyclerView);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(2, stories.getAdapter().getItemCount());

        PostEditorTest.layout(stories);
        stories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BAShareStoryActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        PostEditorTest.layout(posts);
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(creations).getNextStartedActivity();
        assertEquals("creationScreen", opened.getStringExtra("screenType"));

        BASharePostsActivity share = Robolectric.buildActivity(BASharePostsActivity.class, opened).setup().get();
        share.binding.toolbarInclude.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertFalse(post.exists());
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationsShowsItsListsWhenAPostAndAStoryAreSavedAfterAnEmptyStart() throws Exception {
        ActivityController<BAThemeCreationActivity> controller = Robolectric.buildActivity(BAThemeCreationActivity.class).setup();
        ViewPager pager = controller.get().binding.viewPager;
        RecyclerView posts = pager.getChildAt(0).findViewById(R.id.creationRecyclerView);
        RecyclerView stories = pager.getChildAt(1).findViewById(R.id.creationRecyclerView);
        assertEquals(View.GONE, posts.getVisibility());
        Device.picture(new File(FileLocations.getInstance().getPostPath(RuntimeEnvironment.getApplication())), "brandAd365_5.png", 108, 108, Color.BLUE);
        Device.picture(new File(FileLocations.getInstance().getStoriesPath(RuntimeEnvironment.getApplication())), "brandAd365_6.png", 108, 108, Color.BLUE);
        controller.pause().resume();
        assertEquals(View.VISIBLE, posts.getVisibility());
        assertEquals(View.VISIBLE, stories.getVisibility());
    }

    @Test
    public void myCreationsShowsNoDataWhenItsFoldersCannotBeListed() throws Exception {
        // Plain files stand where the posts and stories folders belong.
        for (String path : new String[]{FileLocations.getInstance().getPostPath(RuntimeEnvironment.getApplication()), FileLocations.getInstance().getStoriesPath(RuntimeEnvironment.getApplication())}) {
            assertTrue(new File(path).delete() && new File(path).createNewFile());
        }
        ViewPager pager = Robolectric.buildActivity(BAThemeCreationActivity.class).setup().get().binding.viewPager;
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.VISIBLE, pager.getChildAt(1).findViewById(R.id.noDataLayout).getVisibility());
    }
}
