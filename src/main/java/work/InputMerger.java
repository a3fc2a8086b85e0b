/*
 * Base for strategies that combine several input Data objects into one through merge.
 */
package work;

import java.util.List;

public abstract class InputMerger {

    public static final String TAG = LogUtil.tagWithPrefix("InputMerger");

    public abstract androidx.work.Data merge(List<androidx.work.Data> inputs);
}
