/*
 * Opens BASharePostsActivity for one post grid cell, passing the clicked file's path as basePath
 * and creationScreen as screenType.
 */
package creation;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

public final class PostClickListener implements View.OnClickListener
{
	public final CreationPostsFragment.PostAdapter adapter;
	public final int position;

	public PostClickListener(CreationPostsFragment.PostAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// The item is read from the adapter's list at click time, using the position stored when
		// the cell was bound.
		adapter.context.startActivity(new Intent(adapter.context, BASharePostsActivity.class).putExtra("basePath", adapter.items.get(position).path).putExtra("screenType", "creationScreen"));
	}
}
