package creation;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

public final class StoryClickListener implements View.OnClickListener
{
	public final CreationStoriesFragment.StoryAdapter adapter;
	public final int position;

	public StoryClickListener(CreationStoriesFragment.StoryAdapter storyAdapter, int i)
	{
		this.adapter = storyAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view)
	{
		CreationStoriesFragment.StoryAdapter storyAdapter = this.adapter;
		int i = this.position;
		storyAdapter.context.startActivity(new Intent(storyAdapter.context, BAShareStoryActivity.class).putExtra("basePath", storyAdapter.items.get(i).path).putExtra("screenType", "creationScreen"));
	}
}
