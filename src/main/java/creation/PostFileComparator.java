/*
 * Supplies one shared, stateless comparator that CreationPostsFragment passes to Arrays.sort.
 */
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
	public final int compare(Object first, Object second)
	{
		File firstFile = (File) first;
		File secondFile = (File) second;
		// The arguments are swapped: for times 200 and 100, Long.compare(100, 200) is negative, so
		// the 200 file sorts first.
		return Long.compare(secondFile.lastModified(), firstFile.lastModified());
	}
}
