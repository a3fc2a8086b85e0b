package creation;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first.
public final class PostFileComparator implements Comparator
{
	public static final PostFileComparator INSTANCE;

	static
	{
		INSTANCE = new PostFileComparator();
	}

	@Override
	public final int compare(Object obj, Object obj2)
	{
		File file = (File) obj;
		File file2 = (File) obj2;
		int i = CreationPostsFragment.ZERO;
		return Long.compare(file2.lastModified(), file.lastModified());
	}
}
