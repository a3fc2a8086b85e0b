/*
 * Opens BAShareStoryActivity for one story grid cell, passing the clicked file's path as basePath
 * and creationScreen as screenType.
 */
package creation;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

public final class StoryClickListener implements View.OnClickListener
{
	public final CreationStoriesFragment.StoryAdapter adapter;
	public final int position;

	public StoryClickListener(CreationStoriesFragment.StoryAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// The path comes from the adapter's list when clicked, at the position saved during
		// binding.
		adapter.context.startActivity(new Intent(adapter.context, BAShareStoryActivity.class).putExtra("basePath", adapter.items.get(position).path).putExtra("screenType", "creationScreen"));
	}
}
