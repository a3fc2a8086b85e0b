package app.callbacks;

/**
 * Has no fields, so the two shared instances behave the same. onRemove does nothing.
 */
public final class EmptyPickedImageListener implements app.picker.PickedImageAdapter.PickedImageListener {

    public static final EmptyPickedImageListener EVENT_LOGGER = new EmptyPickedImageListener();

    public static final EmptyPickedImageListener IDLE_LISTENER = new EmptyPickedImageListener();

    @Override
    public void onRemove(int position) {
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    public void e(boolean z) {
        sdk.SdkContext appUtils = sdk.SdkContext.INSTANCE;
        if (z) {
            // Skipped while the guard disables w_2. Throwables are passed to the guard rather than
            // rethrown.
            if (guard.ReflectionGuard.isDisabled(com.facebook.appevents.w_2.class)) {
                return;
            }
            try {
                com.facebook.internal.t_2 featureManager = com.facebook.internal.t_2.a;
                v_2 task = new v_2();
                com.facebook.internal.t_2.e.add(task);
                com.facebook.internal.t_2.c();
            } catch (Throwable th) {
                guard.ReflectionGuard.handle(th, com.facebook.appevents.w_2.class);
            }
        }
    }
    @Override
 */
