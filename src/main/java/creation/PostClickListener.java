package creation;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

public final class PostClickListener implements View.OnClickListener
{
	public final CreationPostsFragment.PostAdapter adapter;
	public final int position;

	public PostClickListener(CreationPostsFragment.PostAdapter postAdapter, int i)
	{
		this.adapter = postAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view)
	{
		CreationPostsFragment.PostAdapter postAdapter = this.adapter;
		int i = this.position;
		postAdapter.context.startActivity(new Intent(postAdapter.context, BASharePostsActivity.class).putExtra("basePath", postAdapter.items.get(i).path).putExtra("screenType", "creationScreen"));
	}
}
