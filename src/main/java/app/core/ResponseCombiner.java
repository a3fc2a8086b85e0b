package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

// defines a callable that waits for two futures and combines their results
public final class ResponseCombiner implements Callable {

    public final ListenableResult jsonFuture;
    public final ListenableResult configFuture;


    public ResponseCombiner(ListenableResult jsonFuture, ListenableResult configFuture) {
        this.jsonFuture = jsonFuture;
        this.configFuture = configFuture;
    }

    // waits for both futures and returns a combined result
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final JSONObject json = (JSONObject) jsonFuture.get();
        final AdConfig config = (AdConfig) configFuture.get();
        return new AdResponseData(json, config);
    }

}
